#!/bin/sh
# Builds each stubs/c/NAME.c into <build>/libNAME.so (on java.library.path for tests and the start).
# usage: native.sh <c dir> <builddir> <java.home>
set -eu
src=$1; build=$2; jh=$3
for c in "$src"/*.c; do
  [ -f "$c" ] || continue
  n=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$build/lib$n.so" "$c"
done
