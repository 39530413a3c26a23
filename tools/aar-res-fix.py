#!/usr/bin/env python3
"""Rewrites one AAR's res/ folder in place so that Debian's aapt 1 accepts it.
- <id name="x"/> becomes <item name="x" type="id"/>; <attr name="android:lStar"/> is dropped
- a framework attribute given a format inside a styleable (<attr format=".." name="android:x"/>) loses the format
- <macro name="m">v</macro> (aapt2 only) is dropped and each @macro/m is replaced by v
- folders for API 30 and up (-v30 ... -v35) are removed: the framework aapt links against is API 29
- a percentage <dimen> becomes an <item type="dimen" format="fraction">
- android:lStar="..." attributes are dropped; in layouts, @id/x becomes @+id/x (aapt2 declares ids on first use)
usage: aar-res-fix.py RES_DIR"""
import os, re, sys
root = sys.argv[1]
import shutil
for d in os.listdir(root):
    if re.search(r"-v(3\d)(-|$)", d):
        shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(".xml")]
macros = {}
texts = {}
for p in files:
    t = open(p, encoding="utf-8").read()
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[m.group(1)] = m.group(2).strip()
    texts[p] = t
for _ in range(5):  # macros may name macros
    for k, v in list(macros.items()):
        macros[k] = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), v)
for p, t in texts.items():
    n = re.sub(r'<id name="([^"]*)"\s*/>', r'<item name="\1" type="id"/>', t)
    n = re.sub(r'<attr name="android:lStar"\s*/>\n?', "", n)
    n = re.sub(r'\s+android:lStar="[^"]*"', "", n)
    if os.path.basename(os.path.dirname(p)).startswith("layout"):
        n = re.sub(r'"@id/', '"@+id/', n)
    n = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', n)
    n = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', n)
    n = re.sub(r'<macro name="[^"]+">[^<]*</macro>\n?', "", n)
    n = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), n)
    if n != t:
        open(p, "w", encoding="utf-8").write(n)
