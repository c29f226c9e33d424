# Unzips the AARs that android/pom.xml copied, runs Debian's aapt over the app's and every
# library's resources (R for the app and each library package) and writes
# the resources apk and test_config.properties that Robolectric reads.
set -e
T=target
for f in $T/aars/*.aar; do n=$(basename $f .aar); n=${n%-*}; mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -qo ../../aars/$(basename $f)); done
S=""; for d in $T/aar/*/res; do [ -d "$d" ] && S="$S -S $d"; done
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
mkdir -p $T/generated-sources/r $T/robo/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/robo/resources.ap_ \
  --extra-packages $P
cat > $T/robo/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/robo/resources.ap_
android_custom_package=international.gg.world
P
