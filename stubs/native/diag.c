/*
 * Stand-in for the maker's native library (loaded by Main as "diag").
 * The real library decodes the hidden parameter tables, certifies the device to the maker's server,
 * reads the expense value and the dual-SIM ids. This stand-in decodes and certifies nothing: every
 * call refuses, with a non-zero error code, an empty certificate or value, or no dual SIM.
 */
#include <jni.h>

#define REFUSED 1

JNIEXPORT jint JNICALL Java_ru_norvolin_OpenDiag_FragmentParams_getArrayInt(JNIEnv *env, jclass cls,
        jobject context, jintArray array, jint index, jint id)
{
    return REFUSED;
}

JNIEXPORT jint JNICALL Java_ru_norvolin_OpenDiag_FragmentParams_decArrayInt(JNIEnv *env, jclass cls,
        jobject context, jintArray array, jstring id)
{
    return REFUSED;
}

JNIEXPORT jstring JNICALL Java_ru_norvolin_OpenDiag_Server_getCert(JNIEnv *env, jclass cls, jobject context)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_ru_norvolin_OpenDiag_About_getExpenseValue(JNIEnv *env, jclass cls, jobject context)
{
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jboolean JNICALL Java_ru_norvolin_OpenDiag_InvokeTelephonyInfo_isDual(JNIEnv *env, jclass cls)
{
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_ru_norvolin_OpenDiag_InvokeTelephonyInfo_putID(JNIEnv *env, jclass cls,
        jstring typeName, jstring id)
{
}

JNIEXPORT void JNICALL Java_ru_norvolin_OpenDiag_InvokeTelephonyInfo_getObjDev(JNIEnv *env, jclass cls,
        jobject obj, jint i)
{
}
