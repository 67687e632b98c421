#!/usr/bin/env bash
# Builds the app's resource package and R classes with Debian's aapt, for Maven (no Android SDK):
# unpacks every AAR Maven resolved, puts its classes into the class output folder, rewrites the
# aapt2-only resource syntax of the AARs, runs aapt over the app's and the AARs' res folders, and
# writes an R class for every AAR package and every extra package as subclasses of the app's R.
set -euo pipefail
for kv in "$@"; do export "${kv%%=*}=${kv#*=}"; done
AAPT=${AAPT:-aapt}
mkdir -p "$AARS_DIR" "$OUT_DIR" "$R_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR"

unpack() { # aar dir
  if [ ! -f "$2/.unpacked" ]; then
    rm -rf "$2"; mkdir -p "$2"
    unzip -q -o "$1" -d "$2"
    [ -d "$2/res" ] && normalize "$2"
    touch "$2/.unpacked"
  fi
}

normalize() { # aar dir: aapt2-only syntax that aapt v1 refuses
  local d=$1
  find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    s{<dimen\s+name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
  '
  local ids
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" 2>/dev/null | sed 's/@+id\///' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$d/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done
      echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
  fi
}

extract_classes() { # aar dir, classes dir
  local d=$1 out=$2
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
  fi
}

RES_ARGS=(); ASSET_ARGS=(); PKGS=()
aar_dir() { local rel=${1#"$LOCAL_REPO"/}; rel=${rel#"$AARS_DIR"/}; echo "$AARS_DIR/${rel%.aar}"; }

read_list() { [ -f "$1" ] && { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' || true; }

# AARs whose classes or layouts still name the old support library go through the Jetifier once.
jetified() { echo "$AARS_DIR/jetified/${1#"$LOCAL_REPO"/}"; }
JET=()
while read -r aar; do
  case "$aar" in */androidx/*) continue ;; esac
  out=$(jetified "$aar"); [ -f "$out" ] && continue
  t=$(mktemp); unzip -p "$aar" classes.jar > "$t" 2>/dev/null || true
  n=$( { unzip -p "$t" 2>/dev/null; unzip -p "$aar" 'res/*' 2>/dev/null; } | grep -ca 'android[/.]support[/.]' || true)
  if [ "${n:-0}" -gt 0 ]; then
    mkdir -p "$(dirname "$out")"; JET+=("$aar" "$out")
  fi
  rm -f "$t"
done < <(read_list "$AAR_LIST")
if [ ${#JET[@]} -gt 0 ]; then "$JAVA" -cp "$JETIFIER_DIR/*" "$JETIFY" "${JET[@]}"; fi
source_of() { local j; j=$(jetified "$1"); if [ -f "$j" ]; then echo "$j"; else echo "$1"; fi; }

while read -r aar; do
  aar=$(source_of "$aar")
  d=$(aar_dir "$aar"); unpack "$aar" "$d"; extract_classes "$d" "$CLASSES_DIR"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
  if [ -n "$pkg" ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then PKGS+=("$pkg"); fi
done < <(read_list "$AAR_LIST")

while read -r aar; do
  d=$(aar_dir "$aar"); unpack "$aar" "$d"; extract_classes "$d" "$TEST_CLASSES_DIR"
done < <(read_list "$TEST_AAR_LIST")

APP_ARGS=(-S "$APP_RES")
[ -d "$APP_ASSETS" ] && APP_ARGS+=(-A "$APP_ASSETS")
CMD=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK"
     "${APP_ARGS[@]}" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" -J "$R_DIR" -F "$OUT_DIR/resources.ap_")
printf '%q ' "${CMD[@]}" > "$OUT_DIR/aapt-command.txt"
rc=0; "${CMD[@]}" > "$OUT_DIR/aapt.log" 2>&1 || rc=$?
grep -vE 'warning|^\s*$' "$OUT_DIR/aapt.log" >&2 || true
[ "$rc" = 0 ] || { echo "aapt failed" >&2; exit 1; }

APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | sed 's/package="//;s/"//')
APP_R="$R_DIR/${APP_PKG//.//}/R.java"
sed -i 's/public static final class/public static class/' "$APP_R"
TYPES=$(grep -oE 'public static class [a-z_]+' "$APP_R" | awk '{print $4}')
for pkg in "${PKGS[@]}" ${EXTRA_R_PACKAGES:-}; do
  [ "$pkg" = "$APP_PKG" ] && continue
  f="$R_DIR/${pkg//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$f"
done
