"""Writes R.java for each library package: the symbols its R.txt names, with the values the
app's link gave them (a full R per package would be megabytes). Usage:
library_r.py APP_R_TXT OUT_DIR AAR_DIR..."""
import os
import re
import sys


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


app = read_symbols(sys.argv[1])
out = sys.argv[2]
for aar in sys.argv[3:]:
    manifest = open(os.path.join(aar, 'AndroidManifest.xml')).read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    if package == 'com.synonor.mytanita':
        continue
    types = {}
    for (rtype, name) in read_symbols(os.path.join(aar, 'R.txt')):
        key = (rtype, name)
        if key not in app and rtype == 'styleable':
            # a framework attr newer than API 29 (android:lStar) shares the index of the library's own twin
            key = (rtype, name.replace('_android_', '_'))
        if key not in app:
            continue
        jtype, value = app[key]
        types.setdefault(rtype, []).append((jtype, name, value))
    directory = os.path.join(out, *package.split('.'))
    os.makedirs(directory, exist_ok=True)
    with open(os.path.join(directory, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(types):
            f.write('  public static final class %s {\n' % rtype)
            for jtype, name, value in types[rtype]:
                if jtype == 'int[]':
                    value = '{ ' + value.strip('{} ') + ' }'
                f.write('    public static %s %s = %s;\n' % (jtype, name, value))
            f.write('  }\n')
        f.write('}\n')
