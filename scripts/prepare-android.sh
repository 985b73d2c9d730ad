#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out the source parts the build compiles, puts the AARs'
# classes on the class path, links the app's and the AARs' res/ with Debian's aapt into R classes and a
# resources APK, and writes Robolectric's test_config.properties.
# usage: prepare-android.sh BUILD_DIR "PART ..." "TEST_PART ..."   (paths from the project root)
set -euo pipefail
out=$(realpath -m "$1"); parts=$2; tests=${3:-}; root=$(pwd)

# 1. Source parts: link each part into src-parts/ under its package path.
link() {  # link SRC DST, merging into a folder that another part already holds
  if [ ! -e "$2" ]; then ln -s "$1" "$2"; return; fi
  if [ -L "$2" ]; then local t; t=$(readlink "$2"); rm "$2"; mkdir "$2"; for f in "$t"/*; do ln -s "$f" "$2/$(basename "$f")"; done; fi
  for f in "$1"/*; do link "$f" "$2/$(basename "$f")"; done
}
rm -rf "$out/src-parts"; mkdir -p "$out/src-parts"
for p in $parts; do
  case $p in !*) continue;; esac
  rel=${p#src/main/java}; rel=${rel#stubs/java}; rel=${rel#/}
  d="$out/src-parts"  # make each parent a real folder (mkdir -p would write through a linked parent into the tree)
  for c in $(dirname "${rel:-.}" | tr / ' '); do [ "$c" = . ] && continue; d="$d/$c"
    if [ -L "$d" ]; then t=$(readlink "$d"); rm "$d"; mkdir "$d"; for f in "$t"/*; do ln -s "$f" "$d/$(basename "$f")"; done; fi
    mkdir -p "$d"; done
  link "$root/$p" "$out/src-parts${rel:+/$rel}"
done
for p in $parts; do  # "!PATH" leaves PATH out (README: "Left out of the build")
  case $p in !*) ;; *) continue;; esac
  rel=${p#!}; rel=${rel#src/main/java/}; rel=${rel#stubs/java/}; d="$out/src-parts"
  for c in $(dirname "$rel" | tr / ' '); do [ "$c" = . ] && continue; d="$d/$c"
    if [ -L "$d" ]; then t=$(readlink "$d"); rm "$d"; mkdir "$d"; for f in "$t"/*; do ln -s "$f" "$d/$(basename "$f")"; done; fi; done
  [ -L "$d/$(basename "$rel")" ] && rm "$d/$(basename "$rel")"
done
rm -rf "$out/test-parts"; mkdir -p "$out/test-parts"
for p in $tests; do [ -e "$root/$p" ] && link "$root/$p" "$out/test-parts/$(echo "$p" | tr / _)"; done

# 2. AAR classes onto the class path (each AAR once per build directory).
mkdir -p "$out/classes" "$out/aar"; fresh=""
for a in "$out"/aar-files/*.aar; do
  n=$(basename "$a" .aar); [ -d "$out/aar/$n" ] && continue
  fresh=1; mkdir -p "$out/aar/$n"; unzip -q -o "$a" -d "$out/aar/$n"
  for j in "$out/aar/$n/classes.jar" "$out"/aar/"$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$out/classes"
    [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true; }  # Kotlin finds top-level functions through these
  done
done
[ -n "$fresh" ] && bash scripts/fixres-aapt1.sh "$out/aar"

# 3. Resources: app res first (the leftmost -S wins), then every AAR's res; R for the app's packages and each library's.
S=(); P=(com.cydara.mediaplayer com.cydara.likesumshareui)
for d in "$out"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res"); P+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')")
  fi
done
rm -rf "$out/gen-r"; mkdir -p "$out/gen-r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$out/tools/android-all.jar" \
  -S src/main/res "${S[@]}" -J "$out/gen-r" --extra-packages "$(IFS=:; echo "${P[*]}")" -F "$out/resources.ap_"
# an R class that the tree keeps stays; the generated one is dropped
for kept in $(cd src/main/java && find . -name R.java); do rm -f "$out/gen-r/$kept"; done
# aapt1 knows no res/navigation: the graphs are res/xml/*_nav_graph.xml, named again as R.navigation.*
for r in $(find "$out/gen-r" -name R.java); do python3 -c 'import re,sys; p=sys.argv[1]; s=open(p).read(); x=s.split("class xml {")[-1].split("\n    }")[0]; n=re.findall(r"int (\w+_nav_graph)=(0x\w+);", x); open(p,"w").write(s.replace("    public static final class xml {", "    public static final class navigation {\n" + "".join("        public static final int %s=%s;\n" % x for x in n) + "    }\n    public static final class xml {", 1))' "$r"; done
javac -nowarn -d "$out/classes" $(find "$out/gen-r" -name '*.java') 2>&1 | grep -v '^Note:' || true

# 4. Robolectric reads these from the test class path.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.cydara.mytvsuper.atv
PROPS
