#!/bin/sh
# Unpacks the support library's AARs, which Maven copied to target/aar: their classes go into
# target/classes, and Debian's aapt makes R.java (for the app and each library package) and the
# resource APK from the app's resources and theirs. $1: the folder for R.java.
set -e
cd target
mkdir -p "$1" classes
res="" packages=""
for aar in aar/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    (cd classes && jar xf "../$dir/classes.jar")
    if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -J "$1" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
