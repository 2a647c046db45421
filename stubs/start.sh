#!/usr/bin/env bash
# Starts the WeChat stand-in (port 8901, app wxtest with secret wxsecret) and the COS stand-in
# (port 8902) in the background, and waits until both answer. Logs go to stubs/target/.
set -e
cd "$(dirname "$0")"
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="target/classes:$(cat target/classpath.txt)"
nohup java -cp "$CP" stubs.WechatStub 8901 wxtest:wxsecret > target/wechat.log 2>&1 &
nohup java -cp "$CP" stubs.CosStub 8902 > target/cos.log 2>&1 &
for port in 8901 8902; do
  for i in $(seq 1 50); do
    if (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; then break; fi
    sleep 0.2
  done
done
