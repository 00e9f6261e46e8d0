#!/usr/bin/env bash
# Unpacks the AARs Maven copied (classes onto the classpath), then makes R and the resource apk with aapt.
set -e
fw=$1; t=target
mkdir -p $t/aar $t/classes $t/test-classes $t/merged-assets $t/generated-sources/r $t/generated-test-resources/com/android/tools
unpack() {
  for f in $t/$1/*.aar; do
    [ -f "$f" ] || continue
    d=$t/aar/$(basename $f .aar); [ -d $d ] && continue
    mkdir -p $d; unzip -qo $f -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo $j -d $t/$2 -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  done
}
unpack aar-files classes
unpack test-aar-files test-classes
res=(); pk=()
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename $f .aar)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
  if [ -d $d/assets ]; then cp -r $d/assets/. $t/merged-assets/; fi
done
cp -r src/main/assets/. $t/merged-assets/ 2>/dev/null || true
if [ -f $t/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $t/aar-files -newer $t/resources.ap_ | head -1)" ]; then exit 0; fi
rm -rf $t/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw -S src/main/res "${res[@]}" \
  -A $t/merged-assets --extra-packages $(IFS=:; echo "${pk[*]}") -J $t/generated-sources/r -F $t/resources.ap_
b=$(pwd)/$t
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.obretec.photoinmotion.movepic\n' \
  $(pwd)/src/main/AndroidManifest.xml $b/resources.ap_ $b/merged-assets > $t/generated-test-resources/com/android/tools/test_config.properties
