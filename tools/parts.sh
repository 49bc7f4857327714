#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources:
#   parts.sh <source root> <out dir> <part>...
# Links each part (a folder or a file under the source root) into the out dir, keeping its path,
# so that Kotlin and javac compile the parts listed in pom.xml and nothing else.
set -euo pipefail
SRC=$1; OUT=$2; shift 2
rm -rf "$OUT"; mkdir -p "$OUT"
for p in "$@"; do
  [ -e "$SRC/$p" ] || { echo "parts.sh: no such part: $p" >&2; exit 1; }
  mkdir -p "$OUT/$(dirname "$p")"
  cp -asf "$SRC/$p" "$OUT/$(dirname "$p")/"
done
echo "parts.sh: $# parts, $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) files"
