#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (their classes into target/classes, where the
# compilers and the tests find them), then makes the R classes and the resource package that
# Robolectric reads, with Debian's aapt, from src/main/res and the res/ of every AAR.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/classes
for file in target/aar/*.aar; do
  dir=${file%.aar}
  [ -d "$dir" ] && continue
  mkdir -p "$dir" && (cd "$dir" && jar xf "../$(basename "$file")")
  # aapt (version 1) reads <id name=".."/> only as <item type="id" name=".."/>, and refuses a
  # format on an android: attribute that a styleable names again.
  find "$dir" -path '*/res/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd target/classes && jar xf "../../$jar")
  done
done
out=target/generated-sources/r
mkdir -p "$out" target/android target/classes/com/android/tools
args=(-S src/main/res)
packages=com.raldador.ttwd:com.raldador.commercialization:com.meishu.sdk
for aar in target/aar/*/; do
  [ -d "$aar/res" ] || continue
  args+=(-S "$aar/res")
  packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -A src/main/assets "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -J "$out" -F target/android/resources.ap_
# android:lStar (API 31) is not in Debian's framework (API 29): core's colour-state-list reader
# takes the library's own lStar in its place.
find "$out" -name R.java -exec sed -i -E \
  's#^(\s*public static (final )?int ColorStateListItem_)lStar( = [0-9]+;)#&\n\1android_lStar\3#' {} +
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/android/resources.ap_
android_custom_package=com.raldador.youzi
PROPS
