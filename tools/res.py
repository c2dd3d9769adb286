#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts each AAR's classes into target/classes,
compiles src/main/res with the AARs' resources through Debian's aapt 10 into
target/resources.apk (the package Robolectric loads), writes every library's R class, and
checks that the committed R.java keeps the ids aapt gave.

Debian's aapt is older than the AARs, so copies of their res/ are rewritten first (each rewrite
answers an error aapt 10 gives). Usage: res.py <project dir> <target dir> <framework-res.apk>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
from xml.sax.saxutils import escape

BASE, TARGET, FRAMEWORK = sys.argv[1:4]
WORK = os.path.join(TARGET, 'res-work')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
R_JAVA = os.path.join(BASE, 'src', 'main', 'java', 'ir', 'caldara', 'provider', 'R.java')
APP_PACKAGE = 'ir.caldara.provider'
LOCAL_ATTRS = set()


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True,
                         text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def unpack_aars():
    """classes.jar and libs/*.jar into target/classes; res/ and R.txt into res-work/lib/<aar>."""
    classes = os.path.join(TARGET, 'classes')
    libs = []
    aar_dir = os.path.join(TARGET, 'aars')
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        lib = os.path.join(WORK, 'lib', name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for member in jar.namelist():
                            # .kotlin_module files let Kotlin find top-level functions.
                            if member.endswith(('.class', '.kotlin_module')):
                                jar.extract(member, classes)
                elif entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                    if not entry.endswith('/'):
                        aar.extract(entry, lib)
        libs.append(lib)
    return libs


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def expand_macros(text, macros):
    return re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def rewrite_values(text, known_attrs):
    # <id name="x"/> is newer than aapt 10's values grammar.
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    # Fractions written as dimens.
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # No format= on android: attrs inside styleables ("has already been defined").
    text = re.sub(r'<attr\s[^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)

    # android: attrs unknown to API 29 become local attrs in styleables and vanish from styles.
    def styleable_attr(m):
        name = m.group(2)
        if name in known_attrs:
            return m.group(0)
        LOCAL_ATTRS.add('android_' + name)
        return '%sandroid_%s"' % (m.group(1), name)
    text = re.sub(r'(<attr\s+name=")android:(\w+)"', styleable_attr, text)
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known_attrs else '', text)
    return text


def rewrite_xml_file(text, known_attrs):
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known_attrs else '', text)


def copy_res(src, dst, known_attrs, macros, extra_values):
    """Copies one res/ tree with the rewrites; navigation/ goes to xml/ (aapt 10 lacks it)."""
    ids = set()
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30:
            continue
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(src, folder, name)
            if not name.endswith('.xml'):
                out = os.path.join(dst, folder, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(path, out)
                continue
            text = expand_macros(read(path), macros)
            ids.update(re.findall(r'@\+?id/([\w.]+)', text))
            if folder.startswith('values'):
                text = re.sub(r'\s*<macro\s+name="[^"]+">[^<]*</macro>', '', text)
                write(os.path.join(dst, folder, name), rewrite_values(text, known_attrs))
            elif folder.startswith('navigation'):
                res = name[:-4]
                xml_folder = folder.replace('navigation', 'xml', 1)
                write(os.path.join(dst, xml_folder, 'navigation_' + name),
                      rewrite_xml_file(text, known_attrs))
                extra_values.append('<item type="navigation" name="%s">@xml/navigation_%s</item>'
                                    % (res, res))
            else:
                write(os.path.join(dst, folder, name), rewrite_xml_file(text, known_attrs))
    return ids


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith('values'):
                for name in os.listdir(os.path.join(res, folder)):
                    for m in re.finditer(r'<macro\s+name="([^"]+)">([^<]*)</macro>',
                                         read(os.path.join(res, folder, name))):
                        macros[m.group(1)] = m.group(2).strip()
    # Macros may name other macros.
    for key in macros:
        for _ in range(5):
            macros[key] = expand_macros(macros[key], macros)
    return macros


def committed_ids():
    """(type, name) -> id from the committed R.java."""
    ids = {}
    kind = None
    for line in read(R_JAVA).splitlines():
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static int (\w+) = (-?\d+);', line)
        if m:
            ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    return ids


def app_resources(res):
    """(type, R field name) -> resource name, for every resource the app's res/ declares."""
    found = {}
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if kind == 'values':
                text = read(path)
                for tag, rname in re.findall(r'<(\w+)\s+name="([^"]+)"', text):
                    t = {'item': None, 'declare-styleable': None, 'string-array': 'array',
                         'integer-array': 'array'}.get(tag, tag)
                    if t is None:
                        m = re.search(r'<item\s+type="(\w+)"\s+name="%s"' % re.escape(rname), text)
                        t = m.group(1) if m else None
                    if t:
                        found[(t, rname.replace('.', '_'))] = rname
            else:
                found[(kind, os.path.splitext(name)[0])] = os.path.splitext(name)[0]
            if name.endswith('.xml'):
                for rid in re.findall(r'@\+id/(\w+)', read(path)):
                    found[('id', rid)] = rid
    return found


def parse_r_txt(path):
    values, styleables = {}, {}
    for line in read(path).splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        jtype, kind, name, value = parts
        if jtype == 'int[]':
            styleables[name] = value
        else:
            values[(kind, name)] = value
    return values, styleables


def library_fields(lib, values, styleables, packages):
    """Adds the fields of one library's R.txt, with the merged ids, to its package's R."""
    r_txt = os.path.join(lib, 'R.txt')
    manifest = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.exists(r_txt) or not os.path.exists(manifest):
        return
    package = re.search(r'package="([^"]+)"', read(manifest)).group(1)
    kinds = packages.setdefault(package, {})
    for line in read(r_txt).splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        jtype, kind, name = parts[:3]
        if jtype == 'int[]':
            value = styleables.get(name)
            field = 'public static int[] %s = %s;' % (name, value)
        else:
            value = values.get((kind, name))
            field = 'public static int %s = %s;' % (name, value)
        if value is not None:
            kinds.setdefault(kind, {})[name] = field


def write_library_r(package, kinds, out_dir):
    body = ''.join('  public static final class %s {\n%s  }\n'
                   % (kind, ''.join('    %s\n' % f for _, f in sorted(fields.items())))
                   for kind, fields in sorted(kinds.items()))
    write(os.path.join(out_dir, *package.split('.'), 'R.java'),
          'package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def main():
    known_attrs = framework_attrs()
    shutil.rmtree(WORK, ignore_errors=True)
    libs = unpack_aars()
    lib_res = [os.path.join(lib, 'res') for lib in libs if os.path.isdir(os.path.join(lib, 'res'))]
    macros = collect_macros(lib_res)

    extra_values = []
    all_ids = set()
    app_out = os.path.join(WORK, 'app', 'res')
    all_ids |= copy_res(APP_RES, app_out, known_attrs, macros, extra_values)
    lib_outs = []
    for res in lib_res:
        out = os.path.join(os.path.dirname(res), 'res-out')
        all_ids |= copy_res(res, out, known_attrs, macros, extra_values)
        lib_outs.append(out)

    # Keep the committed ids: public.xml pins every R.java entry the app's res declares. Type
    # 0x01 must stay attr for aapt 10, so anim is left to aapt.
    committed = committed_ids()
    declared = {}
    for res in lib_res + [APP_RES]:
        declared.update(app_resources(res))
    declared.update({('navigation', n): n for n in [v.split('"')[3] for v in extra_values]})
    public = ['<public type="%s" name="%s" id="0x%08x"/>' % (kind, escape(declared[(kind, name)]), rid)
              for (kind, name), rid in sorted(committed.items())
              if (kind, name) in declared and kind != 'anim']
    # Forward @id/ references (material layouts, nav graphs) need the ids declared up front.
    ids = ['<item type="id" name="%s"/>' % i for i in sorted(all_ids)]
    ids += ['<attr name="%s" format="float"/>' % a for a in sorted(LOCAL_ATTRS)]
    write(os.path.join(app_out, 'values', 'zz_build.xml'),
          '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n'
          % '\n'.join(public + ids + extra_values))

    gen = os.path.join(WORK, 'gen')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', MANIFEST, '-I', FRAMEWORK, '-S', app_out]
    for out in lib_outs:
        cmd += ['-S', out]
    cmd += ['-J', gen, '--output-text-symbols', gen, '-F', os.path.join(TARGET, 'resources.apk')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')

    values, styleables = parse_r_txt(os.path.join(gen, 'R.txt'))
    # The committed R.java must hold the ids aapt gave.
    wrong = ['%s.%s: R.java %#x, aapt %s' % (kind, name, rid, values[(kind, name)])
             for (kind, name), rid in sorted(committed.items())
             if (kind, name) in values and int(values[(kind, name)], 16) != rid]
    if wrong:
        sys.exit('R.java ids differ from aapt:\n' + '\n'.join(wrong))

    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    packages = {}
    for lib in libs:
        library_fields(lib, values, styleables, packages)
    for package, kinds in packages.items():
        if package != APP_PACKAGE:
            write_library_r(package, kinds, r_dir)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    write(config, 'android_resource_apk=%s\nandroid_custom_package=%s\n'
          % (os.path.join(TARGET, 'resources.apk'), APP_PACKAGE))


if __name__ == '__main__':
    main()
