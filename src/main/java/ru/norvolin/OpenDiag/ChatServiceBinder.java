/*
 * Binder that gives a bound client the ChatService instance it was constructed with, through
 * getService.
 */
package ru.norvolin.OpenDiag;

import android.os.Binder;

class ChatServiceBinder extends Binder{

    private final ChatService service;

    ChatServiceBinder(ChatService service){
        super();
        this.service = service;
    }

    ChatService getService() {
        return service;
    }
}
