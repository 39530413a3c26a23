#!/usr/bin/env python3
"""Recomputes build/pending-sources.txt: empties it (unless --keep), compiles, puts every file the
compiler names on the list, and repeats until the build compiles.
usage: tools/recompute-pending.py [--keep] [max rounds]   (from the project folder; Maven offline)"""
import os, re, subprocess, sys
keep = "--keep" in sys.argv
args = [a for a in sys.argv[1:] if a != "--keep"]
rounds = int(args[0]) if args else 40
repo = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lst = os.path.join(repo, "build/pending-sources.txt")
pat = re.compile(r"/target/staged/java/(\S+?\.(?:kt|java))[:\[]")
if not keep:
    open(lst, "w").close()
for r in range(rounds):
    out = subprocess.run(["mvn", "-B", "-o", "-q", "compile"], cwd=repo, capture_output=True, text=True)
    bad = {m.group(1) for l in (out.stdout + out.stderr).splitlines() if l.startswith("[ERROR]") for m in [pat.search(l)] if m}
    print("round", r, "rc", out.returncode, "new pending", len(bad), flush=True)
    if out.returncode == 0 or not bad:
        sys.exit(out.returncode)
    cur = {l.strip() for l in open(lst) if l.strip()}
    open(lst, "w").write("".join(p + "\n" for p in sorted(cur | bad)))
