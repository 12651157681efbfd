#!/bin/bash
# Unpacks each copied AAR: its classes.jar into this module's classes, its res/ and R.txt beside it
# (aapt 1 reads no <id name=".."/>, so those become <item type="id" .../>).
set -e
target="$1"
mkdir -p "$target/classes" "$target/unpacked"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/unpacked/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  if [ -d "$dir/res" ]; then
    grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
  fi
done
