#!/bin/sh
# Unpacks the AAR dependencies copied to target/aar: their classes go into target/classes, their resources are
# merged with the app's by aapt, which writes R.java for every package and the resource apk Robolectric reads.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res="" pkgs=""
for a in target/aar/*.aar; do
  d="${a%.aar}"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$a")")
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../../$d/classes.jar")
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
