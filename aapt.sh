#!/usr/bin/env bash
# Build step run by Maven (generate-sources) with the AAR dependencies' classpath as $1: puts each
# AAR's classes into target/classes and makes the R classes of the app and its AARs with aapt.
set -e
out=target/aar
rm -rf "$out"
mkdir -p "$out" target/classes target/generated-sources/r
res=()
packages=com.jushispoc.MidaNexApp
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
    dir="$out/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$dir/res" ]; then
        # this aapt reads no aapt2 <id name=".."/> entries
        find "$dir/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$packages"
