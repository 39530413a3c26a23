#!/usr/bin/env bash
# Copies src/main/java to BUILD_DIR/staged/java, leaving out each path listed in
# build/pending-sources.txt (first-commit files that don't compile yet; one path a line,
# relative to src/main/java; '#' starts a comment). The build compiles the staged copy.
# usage: stage-sources.sh BASEDIR BUILD_DIR
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
OUT=${2:-$BASE/target}
LIST=$BASE/build/pending-sources.txt
rm -rf "$OUT/staged" "$OUT/classes"   # no class of an earlier build stays (android-prepare unpacks the AARs again)
mkdir -p "$OUT/staged"
cp -al "$BASE/src/main/java" "$OUT/staged/java"
n=0
if [ -f "$LIST" ]; then
  while IFS= read -r line; do
    line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
    [ -n "$line" ] || continue
    rm -f "$OUT/staged/java/$line" && n=$((n+1))
  done < "$LIST"
fi
echo "stage-sources: $(find "$OUT/staged/java" -type f | wc -l) files staged, $n pending"
