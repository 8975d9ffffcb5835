set -e
m=$1
mkdir -p target/aar target/classes target/test-classes
cp -r stubs/. target/gen
cd target/aar; jar xf $m/de/hdodenhof/circleimageview/3.1.0/circleimageview-3.1.0.aar
cd ../classes; jar xf ../aar/classes.jar
cd ../test-classes; jar xf $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar; jar xf classes.jar
cd ../..; aapt p -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res -S target/aar/res --auto-add-overlay \
    --extra-packages de.hdodenhof.circleimageview -I /usr/share/android-framework-res/framework-res.apk -F target/youyanshe.ap_
