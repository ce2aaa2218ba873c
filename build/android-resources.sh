#!/usr/bin/env bash
# Android part of the Maven build (called by pom.xml in generate-sources):
#  - unpacks the library AARs that maven-dependency-plugin copied to target/aars/{main,test}
#    (classes into target/classes or target/test-classes, resources for aapt);
#  - pins every app resource at the id the given R.java holds (generated res/values/public.xml
#    and r_ids.xml);
#  - runs Debian's aapt 1 into target/resources.ap_ and the libraries' R classes;
#  - writes the test_config.properties that Robolectric reads.
# Usage: android-resources.sh <app package> <framework-res.apk>
set -euo pipefail
pkg=$1 framework=$2
top=$(pwd) t=$(pwd)/target
res_dirs=(-S "$top/src/main/res")
packages=()

for scope in main test; do
  classes=$t/classes; [ "$scope" = test ] && classes=$t/test-classes
  mkdir -p "$classes"
  for aar in "$t/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$t/aars/main/$(basename "$aar")" ] && continue
    dir=$t/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      # aapt 1 does not know aapt2's <id name="x"/> shorthand.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      res_dirs+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
  done
done

# Names that res/ defines, as "type name" lines (R.java spells dots as underscores).
defined=$(
  for f in "$top"/src/main/res/*/*; do
    [ -e "$f" ] || continue
    type=$(basename "$(dirname "$f")"); type=${type%%-*}
    if [ "$type" = values ]; then
      sed -n -e 's/.*<\(string-array\|integer-array\|array\)[^>]* name="\([^"]*\)".*/array \2/p' \
             -e 's/.*<item[^>]* type="\([a-z]*\)"[^>]* name="\([^"]*\)".*/\1 \2/p' \
             -e 's/.*<item[^>]* name="\([^"]*\)"[^>]* type="\([a-z]*\)".*/\2 \1/p' \
             -e 's/.*<\(color\|string\|style\|dimen\|bool\|integer\|drawable\)[^>]* name="\([^"]*\)".*/\1 \2/p' "$f"
    else
      name=$(basename "$f"); echo "$type ${name%%.*}"
    fi
  done | tr '.' '_' | sort -u)

# Every R.java entry that res/ defines keeps its id; every id of R.java is declared.
values=$top/src/main/res/values   # public.xml and r_ids.xml there are generated (.gitignore)
mkdir -p "$values"
awk -v defined="$defined" -v ids="$values/r_ids.xml" -v pub="$t/public.part" '
  BEGIN { n = split(defined, d, "\n"); for (i = 1; i <= n; i++) have[d[i]] = 1
          print "<resources>" > ids; }
  /static final class/ { type = $5 }
  /static final int/ { name = $5; value = $7; sub(/;/, "", value)
    if (type == "id") print "    <item type=\"id\" name=\"" name "\"/>" > ids
    if (type == "id" || have[type " " name])
      printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, value > pub }
  END { print "</resources>" > ids }
' "$top/src/main/java/${pkg//.//}/R.java"
# Styles are named with dots in XML.
{ echo "<resources>"; sed 's/\(type="style" name="[^"]*\)_/\1./g; s/\(type="style" name="[^"]*\)_/\1./g' "$t/public.part"; echo "</resources>"; } \
  > "$values/public.xml"

mkdir -p "$t/generated-sources/aapt"
extra=$(IFS=:; echo "${packages[*]}" | tr ':' '\n' | grep -vx 'androidx.appcompat' | sort -u | paste -sd:)
aapt package -f --auto-add-overlay --non-constant-id -M "$top/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_dirs[@]}" --custom-package androidx.appcompat --extra-packages "$extra" \
  -m -J "$t/generated-sources/aapt" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
EOF
