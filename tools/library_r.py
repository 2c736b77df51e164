#!/usr/bin/env python3
"""Writes each AAR's R class, as the Android build would: only the names its R.txt lists, each pointing
at the app's R (the one aapt made for every merged resource), so javac and kotlinc need not read a full
copy of the app's R per library package.  Usage: library_r.py <aar dir> <R source dir> <app package>"""
import os, re, sys

aar_dir, r_dir, app_pkg = sys.argv[1:4]
app_r = open(os.path.join(r_dir, *app_pkg.split('.'), 'R.java'), encoding='utf-8').read()
known = set()
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
    for name in re.findall(r'public static final int(?:\[\])? (\w+)\s*=', m.group(2)):
        known.add((m.group(1), name))

written = set()
for lib in sorted(os.listdir(aar_dir)):
    rtxt = os.path.join(aar_dir, lib, 'R.txt')
    manifest = os.path.join(aar_dir, lib, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(manifest)):
        continue
    pkg = re.search(r'\spackage="([^"]+)"', open(manifest, encoding='utf-8').read())
    if not pkg or pkg.group(1) == app_pkg:
        continue
    pkg = pkg.group(1)
    types = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split()
        if len(parts) >= 3 and (parts[1], parts[2]) in known:
            types.setdefault(parts[1], []).append((parts[0], parts[2]))
    out = os.path.join(r_dir, *pkg.split('.'), 'R.java')
    # two AARs may share a package: merge their names
    if pkg in written:
        continue
    written.add(pkg)
    for other in sorted(os.listdir(aar_dir)):
        if other == lib:
            continue
        om = os.path.join(aar_dir, other, 'AndroidManifest.xml')
        ot = os.path.join(aar_dir, other, 'R.txt')
        if os.path.isfile(om) and os.path.isfile(ot) and re.search(r'\spackage="%s"' % re.escape(pkg), open(om, encoding='utf-8').read()):
            for line in open(ot, encoding='utf-8'):
                parts = line.split()
                if len(parts) >= 3 and (parts[1], parts[2]) in known and (parts[0], parts[2]) not in types.get(parts[1], []):
                    types.setdefault(parts[1], []).append((parts[0], parts[2]))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as fh:
        fh.write('package %s;\n\npublic final class R {\n' % pkg)
        for t in sorted(types):
            fh.write('    public static final class %s {\n' % t)
            for kind, name in sorted(set(types[t]), key=lambda x: x[1]):
                fh.write('        public static final %s %s = %s.R.%s.%s;\n' % (kind, name, app_pkg, t, name))
            fh.write('    }\n')
        fh.write('}\n')
