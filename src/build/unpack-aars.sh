#!/bin/bash
# Run by Maven in generate-sources, after copy-dependencies has put the AARs in target/aars (the
# app's) and target/test-aars (the tests' only). Unpacks their classes into target/classes and
# target/test-classes, then makes R and target/resources.ap_ with aapt, the app's resources
# overlaid with those of the app's AARs.
set -e
shopt -s nullglob
cd "$(dirname "$0")/../.."
t=target
res=()
packages=()
for aar in $t/aars/*.aar; do
    dir=$t/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        unzip -qo "$jar" -d $t/classes
    done
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
for aar in $t/test-aars/*.aar; do
    unzip -p "$aar" classes.jar > $t/test-aar.jar
    unzip -qo $t/test-aar.jar -d $t/test-classes
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
