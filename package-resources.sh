#!/usr/bin/env bash
# Packages src/main/res with aapt into target/resources.ap_, every resource keeping the id that R.java
# holds, and puts androidx.test:monitor's classes, which Maven leaves in its AAR, on the test class path.
# Run by Maven at generate-test-resources; $1 is the local Maven repository.
set -eu
repo=$1
res=target/res
rm -rf $res && mkdir -p target/test-classes && cp -r src/main/res $res
awk 'BEGIN { print "<resources>" }
  /static final class/ { type = $5 }
  /static int/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6 }
  END { print "</resources>" }' src/main/java/app/emergent/wildamericaanondae90a85/R.java > $res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S $res -F target/resources.ap_ \
  -I "$repo/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar"
cd target/test-classes
jar xf "$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
jar xf classes.jar && rm classes.jar
