#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR dependencies that maven-dependency-plugin copied to
# target/aars, puts their classes into target/classes for the compilers and the tests, and runs
# Debian's aapt over src/main/res and the AARs' res to make the R classes and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The packages that the app's files take R from; aapt makes one R class for each.
APP_PACKAGES=(
  com.didi.map.sdk.assistant com.didi.nav.sdk.common com.didi.one.unifylogin.login com.didi.onekeylogin
  com.didi.payment.sign com.didi.safety.onesdk com.didi.sdk.business.core.home com.didi.sdk.business.core.hotmap
  com.didi.sdk.business.core.modesettings com.didi.sdk.business.core.msg com.didi.sdk.business.core.statedetection
  com.didi.sdk.business.upgrade.api com.didi.sdk.business.view com.didi.sdk.foundation.core.audiorecorder
  com.didi.sdk.foundation.map com.didi.sdk.foundation.permission com.didi.sdk.foundation.push
  com.didi.sdk.foundation.tools com.didi.sdk.foundation.tts com.didi.sdk.tools.widgets com.didi.security.diface
  com.didichuxing.security.ocr com.didichuxing.upgrade com.kf.universal.pay.onecar com.sdk.address
  sdk.didi.com.sharewx cn.sharesdk.onekeyshare
)
rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes"
packages=("${APP_PACKAGES[@]}")
res_args=()
for aar in "$T"/aars/*.aar; do
  dir="$T/aar-unpacked/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' > /dev/null
    # Kotlin finds a library's top-level functions (androidx.core.view.isVisible, ...) through its module file.
    [ -f "$jar" ] && unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" > /dev/null 2>&1 || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt reads <item type="id"> but not the newer <id> tag.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
