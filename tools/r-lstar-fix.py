#!/usr/bin/env python3
"""Puts android:lStar back into the ColorStateListItem styleable of generated R.java files.
aapt 1 links against the API 29 framework, which has no android:lStar, so aar-res-fix.py drops it
from the AARs' resources; but androidx.core's compiled code reads
R.styleable.ColorStateListItem_android_lStar when it inflates a color state list (Material views
do), and the host (Robolectric, API 35) knows the attribute. This inserts its id (0x01010647) into
the styleable array in id order, adds the index field and moves the indices after it.
usage: r-lstar-fix.py R_JAVA..."""
import re, sys
LSTAR = 0x01010647
for path in sys.argv[1:]:
    text = open(path, encoding="utf-8").read()
    m = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)", text)
    if not m or "ColorStateListItem_android_lStar" in text:
        continue
    ids = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    pos = sum(1 for i in ids if i < LSTAR)
    new_ids = ids[:pos] + [LSTAR] + ids[pos:]
    text = text[:m.start(2)] + "\n            " + ", ".join("0x%08x" % i for i in new_ids) + "\n        " + text[m.end(2):]
    def shift(f):
        n = int(f.group(2))
        return f.group(1) + str(n + 1 if n >= pos else n) + ";"
    text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);", shift, text)
    text = text.replace("        public static final int[] ColorStateListItem = {",
                        "        public static final int ColorStateListItem_android_lStar = %d;\n"
                        "        public static final int[] ColorStateListItem = {" % pos, 1)
    open(path, "w", encoding="utf-8").write(text)
