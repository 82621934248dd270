#!/usr/bin/env bash
# Gathers the sources of the build into one folder: src/main/java less the files named in
# not-in-build.txt (one path a line, relative to the project root), plus the stand-ins of stubs/java.
# usage: stage-sources.sh <basedir> <out dir>
set -euo pipefail
B=$(cd "$1" && pwd); OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$B"
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort \
  | grep -vxF -f <(grep -v '^#' not-in-build.txt | sed '/^$/d'; echo /dev/null) \
  | sed 's#^src/main/java/##' | (cd src/main/java && xargs -r cp --parents -t "$OUT")
if [ -d stubs/java ]; then (cd stubs/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | xargs -r cp --parents -t "$OUT"); fi
echo "staged: $(find "$OUT" -type f | wc -l) source files ($(grep -cv '^#' not-in-build.txt) still listed in not-in-build.txt)"
