#!/bin/bash
# Compiles the app's manifest, resources and assets, with the AARs' resources, into target/app.ap_ for
# Robolectric, writes the libraries' R classes into target/gen, and unpacks the AARs' classes.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aarx $T/gen
mkdir -p $T/aarx $T/gen $T/classes $T/test-classes
S=() P=()
for a in $T/aar-test/*.aar; do
  d=$T/aarx/$(basename $a .aar)
  unzip -qo $a -d $d
  if [ ! -e $T/aar/$(basename $a) ]; then
    unzip -qo $d/classes.jar -d $T/test-classes
    continue
  fi
  for j in $d/classes.jar $d/libs/*.jar; do [ -e $j ] && unzip -qo $j -d $T/classes -x 'META-INF/*'; done
  if [ -d $d/res ]; then
    # aapt v1 knows only the <item type="id"> form of an id.
    grep -rlZ '<id name=' $d/res | xargs -0r sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g'
    S+=(-S $d/res)
  fi
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${S[@]}" -A src/main/assets \
  -J $T/gen --extra-packages $(IFS=:; echo "${P[*]}") -F $T/app.ap_
# The app's R is R.java in src/main/java.
rm -r $T/gen/com/lorrilio
# aapt v1 wants attr as type 1, where R.java has anim: public.xml parks anim at 4, and the two swap here.
sed -i 's/0x7f01/0x7fXX/g; s/0x7f04/0x7f01/g; s/0x7fXX/0x7f04/g' $(find $T/gen -name R.java)
java tools/SwapTypes.java $T/app.ap_
