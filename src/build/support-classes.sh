#!/usr/bin/env bash
# Class step of the Maven build (run by maven-antrun-plugin in generate-sources, after aapt.sh).
# ARouter's runtime calls into the old support library (android.support.v4.app.ActivityCompat,
# ActivityOptionsCompat) and its route processor classifies targets against
# android.support.v4.app.Fragment: the classes (only, no resources) of support-compat and
# support-fragment, copied by maven-dependency-plugin to target/aar-files/support, go into
# target/classes.
set -euo pipefail
: "${BUILD_DIR:?}"
tmp="$BUILD_DIR/aar/support"; rm -rf "$tmp"; mkdir -p "$tmp"
for f in "$BUILD_DIR"/aar-files/support/*.aar; do
  [ -f "$f" ] || continue
  unzip -qo "$f" classes.jar -d "$tmp"
  unzip -qo "$tmp/classes.jar" -d "$BUILD_DIR/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  rm -f "$tmp/classes.jar"
done
