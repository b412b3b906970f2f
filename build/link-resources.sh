#!/usr/bin/env bash
# Puts the unpacked AARs' classes (jetified, as the Android build does) on the class paths and links the app's
# resources with Debian's aapt: the R classes of the app, its own modules and every AAR, and the resource
# package Robolectric reads. Usage: build/link-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
own=com.ixvera.demo_base:com.ixvera.demo_login:com.ixvera.lib_tiktok_1:com.ixvera.base:com.ixvera.network:com.ixvera.picture:com.ixvera.share:com.ixvera.demo_wallet
res=() packages=() jars=()
[ -d src/main/res ] && res+=(-S src/main/res)
[ -d src/main/assets ] && res+=(-A src/main/assets)
: > "$target/aar-res.txt"
for file in "$target"/aars/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)"
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do [ -f "$jar" ] && jars+=("$jar"); done
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    echo "$aar/res" >> "$target/aar-res.txt"
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
if [ ${#jars[@]} -gt 0 ]; then
  java -cp "$target/jetifier/*" build/Jetify.java "${jars[@]}"
  for jar in "${jars[@]}"; do
    classes="$target/aar-classes"
    case "$jar" in */aars/monitor/*) classes="$target/aar-test-classes" ;; esac
    mkdir -p "$classes"
    unzip -qo "$jar" -d "$classes"
  done
fi
mkdir -p "$target/classes" "$target/test-classes"
cp -r "$target/aar-classes/." "$target/classes/"
cp -r "$target/aar-test-classes/." "$target/test-classes/"
(IFS=:; echo "${packages[*]}") > "$target/aar-packages.txt"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$own:$(cat "$target/aar-packages.txt")"
