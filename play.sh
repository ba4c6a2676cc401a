#!/bin/sh
# Builds the MIDlet suite and opens its JAD in MicroEmulator, the stand-in for the phone.
cd "$(dirname "$0")" || exit 1
mvn -q -B -DskipTests package || exit 1
exec java -cp "target/emulator/*" org.microemu.app.Main target/WeightLifting_SE1.jad
