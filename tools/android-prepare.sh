#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin at generate-sources,
# after maven-dependency-plugin:copy-dependencies put every AAR in target/aars/{compile,test}/).
#   1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (compile scope) or
#      target/test-classes (test scope), so that kotlinc, javac and surefire see them
#   2. aapt (Debian, API 29 framework-res.apk) links src/main/res + every AAR's res into
#      target/android/resources.ap_ and writes R.java for the app package and, with
#      --extra-packages, for every AAR package that has resources (androidx.core.R, ...)
#   3. com/android/tools/test_config.properties for Robolectric (what AGP would write)
# usage: android-prepare.sh BASEDIR BUILD_DIR [FRAMEWORK_RES_APK]
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

AARS=$OUT/aars
WORK=$OUT/android
GEN=$OUT/generated-sources/r
GEN_TEST=$OUT/generated-test-sources/r
rm -rf "$WORK" "$GEN" "$GEN_TEST"
mkdir -p "$WORK/aar" "$WORK/res" "$WORK/assets" "$GEN" "$GEN_TEST" "$OUT/classes" "$OUT/test-classes/com/android/tools"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_args=(-S "$BASE/src/main/res")
main_pkgs=() test_pkgs=()
shopt -s nullglob
for scope_dir in "$AARS"/*/; do
  scope=$(basename "$scope_dir")
  dest=$OUT/classes
  [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$scope_dir"*.aar; do
    name=$(basename "$aar" .aar)
    dir=$WORK/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # 1. classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      unzip -qo "$jar" -d "$dest"
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    # 2. resources: aapt 1 (API 29) needs some rewrites of what AGP/aapt2 accept (tools/aar-res-fix.py)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      cp -r "$dir/res" "$WORK/res/$name"
      python3 "$BASE/tools/aar-res-fix.py" "$WORK/res/$name"
      res_args+=(-S "$WORK/res/$name")
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$WORK/assets/"
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then
        if [ "$scope" = test ]; then test_pkgs+=("$pkg"); else main_pkgs+=("$pkg"); fi
      fi
    fi
  done
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$WORK/assets/"

extra=$(printf '%s\n' "${main_pkgs[@]}" "${test_pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" -A "$WORK/assets" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$WORK/resources.ap_"
# R classes of test-only AARs are compiled with the tests
for pkg in "${test_pkgs[@]}"; do
  src=$GEN/${pkg//.//}/R.java
  [ -f "$src" ] || continue
  mkdir -p "$GEN_TEST/${pkg//.//}"
  mv "$src" "$GEN_TEST/${pkg//.//}/R.java"
done
# androidx.core reads R.styleable.ColorStateListItem_android_lStar (tools/r-lstar-fix.py)
find "$GEN" "$GEN_TEST" -name R.java -exec python3 "$BASE/tools/r-lstar-fix.py" {} +
cp "$MANIFEST" "$WORK/AndroidManifest.xml"

# 3. Robolectric reads this from the test class path (AGP's unitTests.includeAndroidResources)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$WORK/AndroidManifest.xml
android_resource_apk=$WORK/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-prepare: $(ls "$AARS"/*/*.aar | wc -l) AARs, R for $app_pkg + ${#main_pkgs[@]} main / ${#test_pkgs[@]} test packages, $WORK/resources.ap_"
