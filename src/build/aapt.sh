#!/usr/bin/env bash
# Android resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
# 1) unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}
# 2) puts their classes.jar (and libs/*.jar) contents into target/classes (main AARs) or
#    target/test-classes (test-only AARs, e.g. androidx.test:monitor) so javac/surefire see them
# 3) rewrites the aapt2-only constructs aapt v1 rejects in AAR resources
# 4) links own + library resources with aapt v1 against the API 29 framework-res.apk:
#    R.java for the app package, own extra packages and every library package with resources
#    -> target/generated-sources/r; compiled resources + assets -> target/resources.ap_
set -euo pipefail
: "${BASE_DIR:?}" "${BUILD_DIR:?}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${MANIFEST:=src/main/AndroidManifest.xml}"   # relative to BASE_DIR
: "${RES_DIRS:=src/main/res}"                   # own res dirs, space-separated, first wins
: "${ASSETS_DIR:=src/main/assets}"
: "${EXTRA_PACKAGES:=}"                         # own extra R packages, colon-separated
AAPT="${AAPT:-aapt}"
GEN="$BUILD_DIR/generated-sources/r"
AAR="$BUILD_DIR/aar"
cd "$BASE_DIR"
rm -rf "$GEN" "$AAR"; mkdir -p "$GEN" "$AAR" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

unpack() { # $1 = main|test, $2 = class output dir
  local f d j
  shopt -s nullglob
  for f in "$BUILD_DIR/aar-files/$1"/*.aar; do
    d="$AAR/$1/$(basename "$f" .aar)"; mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]  # 11: nothing excluded
    done
  done
  shopt -u nullglob
}
unpack main "$BUILD_DIR/classes"
unpack test "$BUILD_DIR/test-classes"

# aapt v1 rejects some aapt2-isms in AAR resources; rewrite them:
#  values:  <id name="x"/>  (lifecycle 2.3, savedstate 1.1)        -> <item type="id" name="x"/>
#           <attr format=".." name="android:x"/> in a styleable (constraintlayout 2.x)
#           -> "Attribute android:x has already been defined"     -> drop the format
#  layouts: "@id/x" used before its "@+id/x" (material 1.4)         -> "@+id/x"
find "$AAR/main" -path '*/res/values*' -name '*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:\([^"]*\)"/>#<attr name="android:\1"/>#g' {} +
find "$AAR/main" -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +

res_args=()
for r in $RES_DIRS; do [ -d "$r" ] && res_args+=(-S "$r"); done
pkgs="$EXTRA_PACKAGES"
for d in "$AAR"/main/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] || continue
  res_args+=(-S "${d}res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="${pkgs:+$pkgs:}$p"
done
assets=()
[ -d "$ASSETS_DIR" ] && assets=(-A "$ASSETS_DIR")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets[@]}" \
  ${pkgs:+--extra-packages "$pkgs"} \
  -J "$GEN" \
  -F "$BUILD_DIR/resources.ap_"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; extra R packages: $pkgs"
