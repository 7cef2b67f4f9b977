#!/bin/bash
# Android side of the Maven build, run by exec-maven-plugin in generate-sources:
#  1. unpacks every AAR that Maven resolved (list written by dependency:build-classpath) and puts
#     its classes.jar (and libs/*.jar) into target/classes, so that kotlinc, javac and the tests see them;
#  2. pins the app's resource ids to the checked-in R.java (writes values/public.xml);
#  3. compiles the app's and all AARs' resources with Debian's aapt against framework-res (API 29)
#     into target/android/resources.ap_, and writes R.java for every library package from its R.txt
#     (not the app's: that one is checked in);
#  4. checks that every id in the checked-in R.java came out the same;
#  0. copies src/main/java, less the files the pom leaves out, to target/app-src (the compilers' source);
#  5. writes com/android/tools/test_config.properties, which tells Robolectric where the
#     resources and the manifest are.
# Usage: android-res.sh <main AARs> <test-only AARs> <android-all jar> [excluded source paths]
#        (the AAR lists are files with ':'-separated paths, from dependency:build-classpath)
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
AARS_MAIN=$1
AARS_TEST=$2
ANDROID_ALL=$3
EXCLUDES=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=29          # resource folders qualified for a newer API level (-v30 and up) are dropped
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
OUT=$BASE/target/android
GEN=$BASE/target/generated-sources/android-r
TRES=$BASE/target/generated-test-resources/android
CLASSES=$BASE/target/classes
TEST_CLASSES=$BASE/target/test-classes
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
RJAVA=$BASE/src/main/java/${PKG//.//}/R.java

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
# target/classes is rebuilt from scratch every time: it holds the AARs' classes, and stale
# classes of the app (e.g. Hilt's processedrootsentinel) would stop kapt from regenerating Hilt's components
rm -rf "$OUT" "$GEN" "$TRES" "$CLASSES" "$TEST_CLASSES" "$BASE/target/app-src"
mkdir -p "$BASE/target/app-src"
(cd "$BASE/src/main/java" && tar cf - $(for e in $EXCLUDES; do printf -- '--exclude=%s ' "$e"; done) .) | tar xf - -C "$BASE/target/app-src"
mkdir -p "$OUT/aars" "$GEN" "$TRES/com/android/tools" "$CLASSES" "$TEST_CLASSES"
# framework attributes newer than framework-res (API 29), e.g. android:lStar (API 31), which
# androidx.core's styleables name: a small "android" package (-x: package id 0x01) declares them at
# their real ids, taken from android-all's android.R.attr, and aapt links against it as well
aapt dump resources "$FRAMEWORK" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$OUT/framework-attrs.txt"
mkdir -p "$OUT/framework-ext/res/values"
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' |
  awk 'NR == FNR { old[$1] = 1; next } !($1 in old) { printf "  <attr name=\"%s\" />\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\" />\n", $1, $1, $2; print $1 > "/dev/stderr" }' \
  "$OUT/framework-attrs.txt" - 2>>"$OUT/framework-attrs.txt" | { echo '<resources>'; cat; echo '</resources>'; } > "$OUT/framework-ext/res/values/attrs.xml"
echo '<manifest package="android" />' > "$OUT/framework-ext/AndroidManifest.xml"
aapt package -f -x -M "$OUT/framework-ext/AndroidManifest.xml" -S "$OUT/framework-ext/res" -F "$OUT/framework-ext.apk"

# 1. AARs, in Maven's class path order; test-only ones' classes go to target/test-classes
res_args=(); asset_args=(); pkgs=(); count=0
for aar in $(tr ':' '\n' < "$AARS_MAIN") test $(tr ':' '\n' < "$AARS_TEST"); do
  [ "$aar" = test ] && { CLASSES=$TEST_CLASSES; continue; }
  count=$((count + 1)); d=$OUT/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$CLASSES" || [ $? -eq 1 ]; }   # 1: warnings only (sdp/ssp ship empty jars)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    for r in "$d"/res/*-v[0-9]*; do
      [ -d "$r" ] && [ "${r##*-v}" -gt "$FRAMEWORK_API" ] && rm -rf "$r"
    done
    res_args+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && [ -s "$d/R.txt" ]; then   # the symbols of the library's R class
    pkgs+=("$p"); sed "s/^/$p /" "$d/R.txt" >> "$OUT/library-symbols.txt"
  fi
done

for c in "$BASE/target/classes" "$TEST_CLASSES"; do
  rm -rf "$c/META-INF/MANIFEST.MF" "$c/META-INF/versions" "$c/module-info.class"
done

# 2. the app's resources, with public.xml pinning the ids of the checked-in R.java
cp -r "$RES" "$OUT/app-res"
mkdir -p "$OUT/app-res/values"
# aapt (1) has no "navigation" resource type: each graph becomes an xml file, and
# navigation/NAME a reference to it, which Resources.getXml() follows
if [ -d "$OUT/app-res/navigation" ]; then
  mkdir -p "$OUT/app-res/xml"
  { echo '<resources>'
    for f in "$OUT"/app-res/navigation/*.xml; do n=$(basename "$f" .xml)
      mv "$f" "$OUT/app-res/xml/navigation__$n.xml"
      echo "    <item type=\"navigation\" name=\"$n\" format=\"reference\">@xml/navigation__$n</item>"
    done
    echo '</resources>'; } > "$OUT/app-res/values/navigation.xml"
  rmdir "$OUT/app-res/navigation"
fi
dotted=$(grep -rhoE 'name="[^"]*\.[^"]*"' "$RES"/values*/ 2>/dev/null | sed -E 's/name="([^"]*)"/\1/' | sort -u || true)
awk -v dotted="$dotted" '
  BEGIN { n = split(dotted, a, "\n"); for (i = 1; i <= n; i++) { k = a[i]; gsub(/\./, "_", k); real[k] = a[i] } }
  /class [a-z_]+ *\{/ { t = $0; sub(/.*class +/, "", t); sub(/[ {].*/, "", t) }
  t != "styleable" && /int [A-Za-z0-9_]+ *= *(0x)?[0-9a-fA-F]+ *;/ {
    l = $0; sub(/.* int +/, "", l); sub(/ *;.*/, "", l); split(l, kv, / *= */)
    name = (kv[1] in real) ? real[kv[1]] : kv[1]
    id = kv[2] ~ /^0x/ ? kv[2] : sprintf("0x%08x", kv[2])
    printf "%s %s %s %s\n", t, kv[1], name, tolower(id) }' "$RJAVA" > "$OUT/pinned.txt"
# aapt (1) aborts unless attr is type 0x01 ("First type is not attr!"); aapt2 puts other types there
# (anim = 0x7f01....). aapt builds with attr on 0x01 and the type meant for 0x01 on attr's id (or a
# free one); ResTypeRemap.java then swaps the two type ids in the binary resources.
awk -v out="$OUT" '
  { want[$1] = substr($4, 5, 2); used[substr($4, 5, 2)] = 1; line[NR] = $0 }
  END {
    A = ("attr" in want) ? want["attr"] : ""
    for (t in want) if (want[t] == "01" && t != "attr") moved = t
    if (A == "" && moved != "") for (i = 2; i < 256; i++) { A = sprintf("%02x", i); if (!(A in used)) break }
    if (A != "" && A != "01") { temp["attr"] = "01"; if (moved != "") temp[moved] = A
      printf "01=%s,%s=01", A, A > (out "/type-map.txt") }
    print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>"
    if (!("attr" in want)) print "    <attr name=\"aapt1_attr_first\" format=\"boolean\" />\n    <public type=\"attr\" name=\"aapt1_attr_first\" id=\"0x7f010000\" />"
    for (i = 1; i <= NR; i++) { split(line[i], f, " "); id = f[4]
      if (f[1] in temp) id = "0x7f" temp[f[1]] substr(id, 7)
      printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", f[1], f[3], id }
    print "</resources>" }' "$OUT/pinned.txt" > "$OUT/app-res/values/public.xml"

# aapt2-only syntax and attributes newer than framework-res: see aapt-compat.pl
perl "$BASE/tools/aapt-compat.pl" "$OUT/framework-attrs.txt" "$OUT/app-res" $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$')

# 3. manifest and aapt
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets" "${asset_args[@]}")
aapt package -f --auto-add-overlay --no-version-vectors --non-constant-id \
  -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK" -I "$OUT/framework-ext.apk" \
  -S "$OUT/app-res" "${res_args[@]}" "${asset_args[@]}" \
  -J "$OUT" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" 2>&1 | grep -v -E '^(WARNING|warning: string|ResourceType W .*(is beyond type entryCount|entry count inconsistent))' | tee "$OUT/aapt.log" >&2 || true
[ -f "$OUT/resources.ap_" ] || { echo "aapt failed, see $OUT/aapt.log" >&2; exit 1; }
if [ -s "$OUT/type-map.txt" ]; then
  java "$BASE/tools/ResTypeRemap.java" "$(cat "$OUT/type-map.txt")" "$OUT/resources.ap_" "$OUT/R.txt"
fi
# R classes of the libraries, made as Gradle makes them: the symbols an AAR's R.txt lists, with the
# ids of the table (R.txt). The app's R.java is not made: it is the checked-in one.
awk -v gen="$GEN" '
  NR == FNR { if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$3] = v } else val[$2 " " $3] = $4; next }
  { p = $1; t = $3; n = $4; k = p " " t " " n
    if (k in seen) next; seen[k] = 1
    if ($2 == "int[]") { v = (n in arr) ? arr[n] : "{ }"; if (!(n in arr)) missing++
      line = "        public static final int[] " n " = " v ";" }
    else { v = ((t " " n) in val) ? val[t " " n] : "0"; if (!((t " " n) in val)) missing++
      line = "        public static int " n " = " v ";" }
    if (!((p, t) in body)) types[p] = types[p] " " t
    body[p, t] = body[p, t] line "\n"; pk[p] = 1 }
  END {
    for (p in pk) { dir = p; gsub(/\./, "/", dir); dir = gen "/" dir; system("mkdir -p " dir); f = dir "/R.java"
      printf "package %s;\n\npublic final class R {\n", p > f
      nt = split(substr(types[p], 2), ts, " ")
      for (i = 1; i <= nt; i++) printf "    public static final class %s {\n%s    }\n", ts[i], body[p, ts[i]] > f
      print "}" > f; close(f) }
    if (missing) print "android-res: " missing " library R symbols are not in the resource table, set to 0 / {} (mostly Material You colors, only in -v31)" > "/dev/stderr" }
' "$OUT/R.txt" "$OUT/library-symbols.txt"

# 4. every pinned id must have come out as checked in
bad=$(awk 'NR == FNR { want[$1 " " $2] = $4; next }
           ($2 " " $3) in want { got = tolower($4); if (got != want[$2 " " $3]) print $2 "/" $3 ": R.java " want[$2 " " $3] ", table " got; seen[$2 " " $3] = 1 }
           END { for (k in want) if (!(k in seen)) print k ": not in the resource table" }' "$OUT/pinned.txt" "$OUT/R.txt")
[ -z "$bad" ] || { echo "resource ids differ from $RJAVA:"; echo "$bad"; exit 1; } >&2

# 5. where Robolectric finds them
cat > "$TRES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res: $count AARs, ${#pkgs[@]} library packages, $(wc -l < "$OUT/pinned.txt") pinned ids, $(wc -l < "$OUT/R.txt") resources"
