#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class paths and links the app's resources with Debian's aapt:
# the R classes of the app, its own modules and every AAR, and the resource package Robolectric reads.
# Usage: build/link-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
own=com.ixvera.demo_base:com.ixvera.demo_login:com.ixvera.lib_tiktok_1:com.ixvera.base:com.ixvera.network:com.ixvera.picture:com.ixvera.share:com.ixvera.demo_wallet
res=() packages=()
[ -d src/main/res ] && res+=(-S src/main/res)
: > "$target/aar-res.txt"
for file in "$target"/aars/*.aar; do
  aar="$target/aars/$(basename "$file" .aar)/"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  classes="$target/aar-classes"
  [ "$(basename "$aar")" = monitor ] && classes="$target/aar-test-classes"
  mkdir -p "$classes"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "${aar%/}/res")
    echo "${aar%/}/res" >> "$target/aar-res.txt"
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
mkdir -p "$target/classes" "$target/test-classes"
cp -r "$target/aar-classes/." "$target/classes/"
cp -r "$target/aar-test-classes/." "$target/test-classes/"
(IFS=:; echo "${packages[*]}") > "$target/aar-packages.txt"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$own:$(cat "$target/aar-packages.txt")"
