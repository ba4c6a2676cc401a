#!/bin/sh
# Builds the MIDlet suite, starts the score server's stand-in (stubs/ScoreServer.java) on the
# port that the JAD's Score-Server names, and opens the JAD in MicroEmulator, the stand-in for
# the phone.
cd "$(dirname "$0")" || exit 1
mvn -q -B -DskipTests package || exit 1
java stubs/ScoreServer.java 8080 &
server=$!
trap 'kill $server' EXIT
java -cp "target/emulator/*" org.microemu.app.Main target/WeightLifting_SE1.jad
