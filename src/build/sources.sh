#!/usr/bin/env bash
# Source step of the Maven build (run by maven-antrun-plugin in generate-sources).
# Links src/main/java and stubs/java into target/java-src, less the files listed in
# build/excluded.txt (one path a line, relative to the project root; # starts a comment).
set -euo pipefail
: "${BASE_DIR:?}" "${BUILD_DIR:?}"
cd "$BASE_DIR"
OUT="$BUILD_DIR/java-src"
rm -rf "$OUT"; mkdir -p "$OUT"
for root in src/main/java stubs/java; do
  [ -d "$root" ] && cp -rs "$BASE_DIR/$root/." "$OUT/"
done
n=0
while IFS= read -r f; do
  f="${f%%#*}"; f="$(echo "$f" | sed 's/[[:space:]]*$//')"
  [ -n "$f" ] || continue
  rel="${f#src/main/java/}"; rel="${rel#stubs/java/}"
  rm -f "$OUT/$rel"; n=$((n+1))
done < build/excluded.txt
echo "sources: $(find "$OUT" -name '*.java' | wc -l) files in the build, $n excluded"
