#!/bin/sh
# Unpacks the AAR libraries, puts their classes beside the app's, and makes R classes for the app,
# for every other package whose R the code imports, and for each library.
set -e
T=target
mkdir -p $T/generated-sources/r $T/classes $T/res
aapt2 compile --dir src/main/res -o $T/res/app.zip
R=""
P="com.didi.nav.sdk:com.didi.nav.sdk.common:com.didi.one.unifylogin.login:com.didi.sdk.business.modesettings"
P="$P:com.didi.sdk.business.orderselector:com.didi.sdk.foundation.net:com.didi.sdk.foundation.permission"
P="$P:com.didi.sdk.foundation.tts:com.didi.sdk.tools.widgets:com.sdk.address"
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then n=$(basename $d); aapt2 compile --dir $d/res -o $T/res/$n.zip; R="$R -R $T/res/$n.zip"; fi
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  $R -R $T/res/app.zip --java $T/generated-sources/r --extra-packages $P -o $T/resources.ap_
