#!/usr/bin/env bash
# Unzips each AAR that Maven copied to target/aar, puts its classes on the class path
# (target/classes) and runs aapt once over the app's resources and the AARs', making R.
set -e
cd "$(dirname "$0")/.."
t=${1:-target}
out=$t/aar-x; mkdir -p "$out" $t/classes $t/aar-classes $t/generated-sources/r
res=(); pkgs=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" -d $t/aar-classes; cp -r $t/aar-classes/. $t/classes/; }
  fi
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r ${extra:+--extra-packages "$extra"} -F $t/resources.ap_
