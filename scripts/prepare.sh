#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks each AAR's classes (classes.jar, libs/*.jar) into target/classes, test-only AARs
#     into target/test-classes;
#  2. compiles each AAR's res/ and src/main/res with Debian's aapt2 and links them against
#     framework-res.apk into target/resources.ap_ (what Robolectric loads) and R.java;
#  3. writes a small R per library package (its nested classes extend the app's R), and BuildConfig;
#  4. copies src/main/java into target/app-src, less the paths listed in build-exclude.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=com.prirevel.consumerapp
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
mkdir -p $T/aars $T/aapt $T/classes $T/test-classes $GEN

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
main_aars=$(split $T/aars-main.txt)
test_aars=$(split $T/aars-test.txt | grep -vxF -f <(echo "$main_aars") || true)

unpack() { # $1 aar, $2 classes dir
  local name dir
  name=$(basename "$1" .aar); dir=$T/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    touch "$dir/.done"
  fi
  if [ ! -f "$dir/.classes-$(basename "$2")" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$2" || [ $? -eq 1 ]   # 1: empty jar
    done
    touch "$dir/.classes-$(basename "$2")"
  fi
}

res_zips=(); assets=(); lib_packages=()
for aar in $main_aars; do
  unpack "$aar" $T/classes
  name=$(basename "$aar" .aar); dir=$T/aars/$name
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && lib_packages+=("$pkg")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    zip=$T/aapt/$name.zip
    if [ ! -f "$zip" ]; then
      # Debian's aapt2 links against API 29: drop newer qualifiers and expand <macro> resources.
      find "$dir/res" -maxdepth 1 -type d | while read -r d; do
        v=$(basename "$d" | grep -oE -- '-v[0-9]+' | tr -dc '0-9' || true)
        if [ -n "$v" ] && [ "$v" -gt 29 ]; then rm -rf "$d"; fi
      done
      perl "$(dirname "$0")/expand-macros.pl" "$dir/res"
      aapt2 compile --dir "$dir/res" -o "$zip"
    fi
    res_zips+=(-R "$zip")
  fi
done
for aar in $test_aars; do unpack "$aar" $T/test-classes; done

rm -f $T/aapt/app.zip
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
[ -d src/main/assets ] && assets+=(-A src/main/assets)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --min-sdk-version 24 --target-sdk-version 34 --auto-add-overlay \
  "${res_zips[@]}" -R $T/aapt/app.zip "${assets[@]}" \
  --java "$GEN" -o $T/resources.ap_

# The app's R: classes not final, so that library Rs can extend them.
R=$GEN/${APP_PACKAGE//.//}/R.java
perl -0pi -e 's/public static final class (\w+)/public static class $1/g' "$R"
kinds=$(grep -oE 'public static class [a-z_]+ ' "$R" | awk '{print $4}' | sort -u)
for pkg in $(printf '%s\n' "${lib_packages[@]}" | sort -u); do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  out=$GEN/${pkg//.//}/R.java; mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $APP_PACKAGE.R.$k {}"; done
    echo "}"; } > "$out"
done
cat > $GEN/${APP_PACKAGE//.//}/BuildConfig.java <<EOF
package $APP_PACKAGE;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PACKAGE";
  public static final String BUILD_TYPE = "debug";
}
EOF

# Sources: src/main/java less build-exclude.txt (first word of each line; # starts a comment).
rm -rf $T/app-src; cp -a src/main/java $T/app-src
[ -d stubs/java ] && cp -a stubs/java/. $T/app-src/
sed -e 's/#.*//' build-exclude.txt | awk 'NF {print $1}' | while read -r p; do
  rel=${p#src/main/java/}
  rm -rf "$T/app-src/$rel"
done
