#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt (v1) against API 29 framework-res.apk.
# usage: android-res.sh <basedir> <app package>
# in:  target/aars/main-files/*.aar (compile scope), target/aars/test-files/*.aar (test only),
#      src/main/{AndroidManifest.xml,res,assets}
# out: AAR classes in target/classes (main) and target/test-classes (test),
#      target/generated-sources/r/**/R.java, target/app.ap_,
#      target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
B=$(cd "$1" && pwd); PKG=$2
T=$B/target; AARS=$T/aars/main; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN" "$T/generated-test-resources/robolectric/com/android/tools"
rm -rf "$AARS"; mkdir -p "$AARS" "$T/classes" "$T/test-classes"
for a in "$T"/aars/test-files/*.aar; do
  [ -f "$a" ] || continue
  x=$(mktemp -d); unzip -qo "$a" -d "$x"
  for j in "$x"/classes.jar "$x"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/test-classes"; fi; done
  rm -rf "$x"
done
S=(); P=()
for a in "$T"/aars/main-files/*.aar; do
  [ -f "$a" ] || continue
  d=$AARS/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  # classes (META-INF included: Kotlin needs the *.kotlin_module files for top-level/extension declarations)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects <id name=".."/> (aapt2 syntax) and re-declared formats of android: attrs
    { grep -rlE '<id name=|<attr format="[^"]*" name="android:|<attr name="android:[^"]*" format=' "$d/res" || true; } \
      | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g;
          s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g;
          s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    S+=(-S "$d/res")
  fi
  # an R class is needed for every library that has a non-empty R.txt (as AGP does)
  if [ -s "$d/R.txt" ]; then
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# library R classes that the code names directly although no served AAR brings them (their ids live in src/main/res)
P+=(com.minminaya com.classic.common)
ARGS=(package -f -m -J "$GEN" -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}"
      -I "$FW" --auto-add-overlay -F "$T/app.ap_")
if [ -d "$B/src/main/assets" ]; then ARGS+=(-A "$B/src/main/assets"); fi
ARGS+=(--extra-packages "$(IFS=:; echo "${P[*]}")")
aapt "${ARGS[@]}"
cat > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$PKG
PROPS
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java, $(stat -c %s "$T/app.ap_") bytes in app.ap_"
