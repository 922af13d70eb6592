#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources:
# unpacks the support-library AARs, makes the R classes and the resource package with aapt,
# tells Robolectric where they are, and compiles the native stand-in with gcc.
# Usage: build/android.sh <target dir> <java.home>
set -euo pipefail
target=$1
java_home=$2
framework=/usr/share/android-framework-res/framework-res.apk
manifest=src/main/AndroidManifest.xml

aars=$target/aars
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/native"

# Each AAR: its classes into the class path (androidx.test ones are for the tests only), its res to aapt.
res_args=(-S src/main/res)
packages=(ru.norvolin.OpenDiag)
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    classes=$target/classes
    case $(basename "$dir") in androidx.test.*) classes=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # Exit code 11: the jar has no META-INF to leave out.
        [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# The ECU database is made from its SQL text.
mkdir -p "$target/generated-res/raw"
rm -f "$target/generated-res/raw/ecudb"
python3 -c 'import sqlite3, sys; sqlite3.connect(sys.argv[2]).executescript(open(sys.argv[1]).read())' build/ecudb.sql "$target/generated-res/raw/ecudb"
res_args=("${res_args[@]:0:2}" -S "$target/generated-res" "${res_args[@]:2}")

python3 build/pin_strings.py "$aars"
aapt_args=(package -f -M "$manifest" "${res_args[@]}" --auto-add-overlay -I "$framework")

# Debian's aapt writes R.java flat: once per package, moved to its package's folder.
tmp=$target/r-tmp
for package in "${packages[@]}"; do
    rm -rf "$tmp"
    mkdir -p "$tmp"
    aapt "${aapt_args[@]}" -m --custom-package "$package" -J "$tmp"
    out=$target/generated-sources/r/${package//.//}
    mkdir -p "$out"
    find "$tmp" -name R.java -exec mv {} "$out/R.java" \;
done
rm -rf "$tmp"

aapt "${aapt_args[@]}" -F "$target/app.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$(realpath "$manifest")
android_resource_apk=$(realpath "$target/app.ap_")
android_custom_package=ru.norvolin.OpenDiag
EOF

for source in stubs/native/*.c; do
    [ -f "$source" ] || continue
    name=$(basename "$source" .c)
    gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" -o "$target/native/lib$name.so" "$source"
done
