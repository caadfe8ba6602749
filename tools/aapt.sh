#!/usr/bin/env bash
# Generates R.java and the binary resource table (app.ap_) with Debian's aapt, from src/main/res
# and the res/ of every unpacked AAR. Called by Maven in generate-sources: aapt.sh <aar dir> <target dir>
set -euo pipefail
cd "$(dirname "$0")/.."
aars=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
# R packages the code or a library imports besides the app's own
extra=(qiu.niorgai com.necer.ncalendar com.allen.library com.wyt.searchbox com.tencent.qcloud.ui com.baidu.ocr.ui com.ess.filepicker)
# and every other one the sources name (import x.R; or x.R.<type>.<name>), except the packages
# whose R class the tree holds written out (their values are pinned in res/values/public.xml)
srcdirs=(src/main/java); [ -d stubs ] && srcdirs+=(stubs)
own=$(find "${srcdirs[@]}" -name R.java -exec grep -m1 -ohP '^package\s+\K[\w.]+' {} + | sort -u)
for p in $(grep -rhoP '^import\s+\K[a-z][\w.]*(?=\.R;)|\b(?<!\.)[a-z]\w*(\.\w+)+(?=\.R\s*\.\s*[a-z]\w*\s*\.)' "${srcdirs[@]}" | sort -u); do
	[ "$p" = android ] || [ "$p" = com.yc.everydaymeeting ] || grep -qxF "$p" <<<"$own" || [[ " ${extra[*]} " == *" $p "* ]] || extra+=("$p")
done
args=(-S src/main/res)
for d in "$aars"/*/; do
	[ -d "$d/res" ] && args+=(-S "$d/res")
	[ -f "$d/AndroidManifest.xml" ] || continue
	pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
	[ -n "$pkg" ] && extra+=("$pkg")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
	-M src/main/AndroidManifest.xml -I "$framework" "${args[@]}" "${assets[@]}" \
	--extra-packages "$(IFS=:; echo "${extra[*]}")" \
	-J "$target/generated-sources/r" -F "$target/app.ap_"
