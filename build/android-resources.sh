#!/bin/sh
# Turns the AARs that maven-dependency-plugin copied to <build>/aar into something javac, kotlinc
# and Robolectric can use, then compiles all resources with aapt (v1).
# usage: android-resources.sh <basedir> <builddir> <app package> <java.home> <extra R packages>
# out:   <build>/classes/**            classes.jar (+ libs/*.jar) of every AAR
#        <build>/generated-sources/r   R.java for the app, the extra packages and every AAR's package
#        <build>/resources.ap_         binary resources + manifest (Robolectric's android_resource_apk)
#        <build>/test-classes/com/android/tools/test_config.properties
set -eu
base=$1; build=$2; pkg=$3; jar="$4/bin/jar"; extra=$5
aars="$build/aar"
mkdir -p "$aars" "$build/classes"
find "$aars" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
res_args="-S $base/src/main/res"   # on a clash the first -S wins: app first, then the libraries
pkgs="$extra"
for f in "$aars"/*.aar; do
  [ -f "$f" ] || continue
  d="${f%.aar}"
  mkdir -p "$d"
  (cd "$d" && "$jar" xf "$f")
  rm "$f"   # copy-dependencies brings back exactly the current set next time: no stale versions
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$build/classes" && "$jar" xf "$j")
  done
  [ -d "$d/res" ] && res_args="$res_args -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
done
rm -rf "$build/generated-sources/r"
mkdir -p "$build/generated-sources/r"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  $res_args \
  --extra-packages "$pkgs" \
  -J "$build/generated-sources/r" \
  -F "$build/resources.ap_"
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=$pkg
PROPS
