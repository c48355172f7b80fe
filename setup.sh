#!/usr/bin/env bash
# One-time machine setup for the Maven-only Android build (Debian bookworm, as root).
# aapt (v1, Android 10) compiles resources; framework-res.apk (API 29) is what it links against.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update
  apt-get install -y --no-install-recommends aapt android-framework-res unzip
fi
aapt version
