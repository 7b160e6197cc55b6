#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources: aapt v1 over app res + every unpacked AAR's res.
set -euo pipefail
BASE=$1; T=$2
AAR=$T/aar; GEN=$T/generated-sources/r; FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# unzip AARs: target/aar-files/{main,test}/X.aar -> target/aar/X/, target/aar-test/X/
for kind in main test; do
  out=$AAR; [ $kind = test ] && out=$T/aar-test
  rm -rf "$out"; mkdir -p "$out"
  for f in "$T"/aar-files/$kind/*.aar; do
    [ -f "$f" ] || continue
    [ $kind = test ] && [ -f "$T/aar-files/main/$(basename "$f")" ] && continue   # test-only AARs
    python3 -c 'import sys,zipfile;zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])' "$f" "$out/$(basename "$f" .aar)"
  done
done
python3 "$BASE/tools/fixres.py" "$AAR"
rm -rf "$GEN" "$T/assets"; mkdir -p "$GEN" "$T/assets" "$T/classes" "$T/test-classes/com/android/tools"
S=(); PKGS=()
# resource precedence: app first, then libraries that sit higher in the dependency graph
for d in $(python3 "$BASE/tools/aarorder.py" "$AAR"); do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  PKGS+=("$(python3 -c 'import sys,xml.etree.ElementTree as E;print(E.parse(sys.argv[1]).getroot().get("package"))' "$d/AndroidManifest.xml")")
done
cp -r "$BASE/src/main/assets/." "$T/assets/"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${S[@]}" \
  -A "$T/assets" -I "$FRAMEWORK" -J "$GEN" -F "$T/res.ap_" --extra-packages "$EXTRA"
# AAR code onto the class path: classes.jar (+ libs/*.jar); test-only AARs into test-classes
unz() { python3 -c 'import sys,zipfile
z=zipfile.ZipFile(sys.argv[1])
z.extractall(sys.argv[2],[n for n in z.namelist() if n!="META-INF/MANIFEST.MF"])' "$1" "$2"; }
for j in "$AAR"/*/classes.jar "$AAR"/*/libs/*.jar; do [ -f "$j" ] && unz "$j" "$T/classes"; done
for j in "$T"/aar-test/*/classes.jar "$T"/aar-test/*/libs/*.jar; do [ -f "$j" ] && unz "$j" "$T/test-classes"; done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/res.ap_
android_merged_assets=$T/assets
android_custom_package=weather.forecast.data.tools
PROPS
