#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every string the app or a library defines gets a fixed id.

A string that ResourceIds names keeps the id ResourceIds gives it (DiagStrings reads descriptions by those
numbers); every other string gets an id above the table, so no id of ResourceIds resolves to another string.
Usage: build/pin_strings.py <folder of unpacked AARs>
"""
import glob, re, sys

table = open('src/main/java/ru/norvolin/OpenDiag/ResourceIds.java', encoding='utf-8').read()
ids = {name: int(value) for name, value in re.findall(r'int\s+(\w+)\s*=\s*(\d+)\s*;', table)}
names = set()
for path in glob.glob('src/main/res/values*/*.xml') + glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    names.update(re.findall(r'<string\s+name="(\w+)"', open(path, encoding='utf-8').read()))
next_id = max(ids.values()) + 1
lines = []
for name in sorted(names, key=lambda n: (n not in ids, ids.get(n, 0), n)):
    if name not in ids:
        ids[name] = next_id
        next_id += 1
    lines.append('    <public type="string" name="%s" id="0x%08x" />' % (name, ids[name]))
text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin_strings.py. -->\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n'
path = 'src/main/res/values/public.xml'
try:
    old = open(path, encoding='utf-8').read()
except OSError:
    old = None
if old != text:
    open(path, 'w', encoding='utf-8').write(text)
