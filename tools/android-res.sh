#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# copied every AAR dependency to target/aars/<artifactId>-<version>.aar.
#  0. unzips each AAR to target/aars/<artifactId>-<version>/
#  1. puts each AAR's classes.jar (and libs/*.jar) classes into target/classes (on compile + test class path);
#     keeps META-INF/*.kotlin_module: without them kotlinc can't see top-level functions (viewModelScope)
#  2. compiles the AARs' res/ and src/main/res with aapt2, links them against the API-29 framework-res.apk
#     into target/generated-sources/r (R.java for the app and every library package) and target/app.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Usage: android-res.sh <basedir> <builddir>
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}
AARS=$OUT/aars FLAT=$OUT/res-flat GEN=$OUT/generated-sources/r
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$FLAT" "$GEN"; mkdir -p "$FLAT" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

# aapt2 of Android 10 predates <macro> (material >= 1.7 uses them): expand them textually like newer aapt2 does
expand_macros() {
  grep -rlq '<macro ' "$1" || return 0
  perl -e '
    use strict; my $res = shift; my (%m, @files);
    @files = split /\n/, `find "$res" -name "*.xml"`;
    sub slurp { open my $h, "<", $_[0] or die; local $/; my $t = <$h>; close $h; $t }
    for my $f (@files) { my $t = slurp($f); $m{$1} = $2 while $t =~ m{<macro name="([^"]+)">([^<]*)</macro>}g }
    for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/(\w+)}{$m{$1} // die "macro $1"}ge } }
    for my $f (@files) {
      my $t = slurp($f); my $o = $t;
      $t =~ s{^[ \t]*<macro name="[^"]+">[^<]*</macro>[ \t]*\n}{}mg;
      $t =~ s{\@macro/(\w+)}{$m{$1} // die "unknown macro $1 in $f"}ge;
      if ($t ne $o) { open my $h, ">", $f or die; print $h $t; close $h }
    }
    print STDERR "expanded ", scalar(keys %m), " macros in $res\n";' "$1"
}

# extract ZIP $1 into dir $2 (unzip is not on every machine: fall back to the JDK's jar tool)
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null && [ -z "${NO_UNZIP:-}" ]; then
    unzip -qo "$1" -x META-INF/MANIFEST.MF -d "$2" >/dev/null 2>&1 || [ $? -eq 11 ]  # 11: exclusion unmatched
  else
    (cd "$2" && jar xf "$(realpath "$1")")
  fi
}

overlays=(); pkgs=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar); d=$AARS/$name
  rm -rf "$d"; extract "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then extract "$j" "$OUT/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    expand_macros "$d/res"
    # resources qualified -v30 and up reference framework resources that API-29 framework-res lacks
    # (material: @android:color/system_neutral1_*, ...): drop them, the unqualified ones are used instead
    for q in "$d"/res/*-v[0-9]*; do
      if [[ $q =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] > 29 )); then rm -rf "$q"; fi
    done
    # android:lStar (API 31) is unknown to framework-res 29: drop it from declare-styleables (see fix_r below)
    find "$d/res" -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"
    overlays+=(-R "$FLAT/$name.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$FLAT/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -I "$FW" --manifest "$MANIFEST" --auto-add-overlay \
  "${overlays[@]}" -R "$FLAT/app.zip" \
  --min-sdk-version 21 --target-sdk-version 35 \
  -A "$BASE/src/main/assets" --java "$GEN" --extra-packages "$extra" -o "$OUT/app.ap_"
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar on SDK >= 31:
# alias every missing *_android_lStar index to the app-namespace *_lStar of the same styleable
find "$GEN" -name R.java -exec perl -0777 -i -pe \
  's/^(\s*public static (?:final )?int (\w+)_lStar=(\d+);)$/$1\n      public static final int $2_android_lStar=$3;/mg' {} +
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/app.ap_
android_custom_package=$app_pkg
PROPS
echo "android-res: ${#pkgs[@]} library packages + $app_pkg linked"
