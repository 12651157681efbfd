#!/bin/bash
# Before compiling: copies src/main/java less the folders pom.xml still leaves out, and runs
# Debian's aapt over the manifest, res/ and the AARs' res/ to make the R classes and the
# resource APK that Robolectric reads (with its test_config.properties).
set -e
root="$1"; target="$2"; excluded="$3"
aars="$root/aars/target/unpacked"
rm -rf "$target/main-java"; mkdir -p "$target"
cp -r "$root/src/main/java" "$target/main-java"
for f in $excluded; do
  if [ -f "$target/main-java/$f" ]; then rm "$target/main-java/$f"; else find "$target/main-java/$f" -maxdepth 1 -type f -delete; fi
done

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
res=(-S "$root/src/main/res")
pkgs=(com.oneline.xbid com.tapjoy.sdk)
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  "${res[@]}" -A "$root/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$target/resources.ap_"

conf="$target/generated-test-resources/com/android/tools"
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.evdetia.eltedor
PROPS
