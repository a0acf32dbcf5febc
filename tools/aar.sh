#!/usr/bin/env bash
# Opens the AARs that Maven copied into $1/aars: their classes go to $1/classes (test AARs to
# $1/test-classes), and Debian's aapt links the app's resources with theirs, writing R for the app
# and for each library with resources ($1/generated-sources/r) and $1/resources.ap_ for Robolectric.
set -euo pipefail
t=${1:-target}
rm -rf "$t/aar"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()
for scope in main test; do
  [ -d "$t/aars/$scope" ] || continue
  out="$t/classes"
  [ "$scope" = test ] && out="$t/test-classes"
  while IFS= read -r f; do
    d="$t/aar/$scope/${f#"$t/aars/$scope/"}"
    d="${d%.aar}"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ ! -f "$j" ] || unzip -qqo "$j" -x 'META-INF/*' -d "$out" 2>/dev/null
    done
    if [ "$scope" = main ] && [ -s "$d/R.txt" ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done < <(find "$t/aars/$scope" -name '*.aar' | sort)
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
