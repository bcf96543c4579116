#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml). Maven puts no AAR on a class path, so this
# unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes go to
# target/classes (test-only ones to target/test-classes), and Debian's aapt compiles the app's
# resources with theirs into R (for com.melvoria and each library package) and the resources APK
# that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
out=target/aar/unpacked
rm -rf "$out"
mkdir -p target/classes target/test-classes target/generated-sources/aapt "$out"

res_args=()
packages=()
for aar in target/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  unzip -q -o "$aar" -d "$dir"
  classes=target/test-classes
  [ -f "target/aar/main/$name.aar" ] && classes=target/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ "$classes" = target/classes ] || continue
  if [ -d "$dir/res" ]; then
    # aapt 1 can't read aapt2's <id name="x"/>.
    find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  --custom-package com.melvoria --extra-packages "$extra" \
  -J target/generated-sources/aapt -F target/resources.ap_

# Robolectric reads the manifest and the resources APK from this file on the test class path.
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=com.melvoria
PROPS

# Stale AARs of an older version would make the next aapt run fail.
rm -rf target/aar
