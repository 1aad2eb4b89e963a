#!/usr/bin/env python3
"""Build step that Maven runs before compiling (antrun, generate-sources): python3 prepare.py TARGET

1. Converts the libraries built on the old support library (TARGET/support/*.aar) to AndroidX with
   jetifier (Jetify.java; JETIFIER_CP holds its class path).
2. Unpacks every AAR (TARGET/aar-files, TARGET/support-jetified) and puts the classes of its classes.jar
   and libs/*.jar into TARGET/classes, where the compilers and the tests find them.
3. Copies the sources that are in the build to TARGET/src-build: src/main/java less the files that
   not-in-build.txt names (one "path: reason" a line, the path under src/main/java) and less the R.java that
   aapt writes anew, with stubs/.
4. Links src/main/res with the AARs' res/ folders by Debian's aapt (Android 10's, so the value tags that
   it does not know are filtered out of the copies it links): it writes R for the app and for every other
   package whose R the code uses (TARGET/generated-sources/r), and the resource apk that Robolectric reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.getcwd()
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# packages whose R the code uses besides the app's own and the libraries'
EXTRA_R = ['com.salesforce.android.smi.ui', 'hu.emag.android', 'com.rengwuxian.materialedittext']


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def jetify():
    todo = []
    os.makedirs(f'{target}/support-jetified', exist_ok=True)
    for aar in sorted(glob.glob(f'{target}/support/*.aar')):
        out = f'{target}/support-jetified/{os.path.basename(aar)}'
        if newer(aar, out):
            todo += [aar, out]
    if todo:
        subprocess.run(['java', '-cp', os.environ['JETIFIER_CP'], f'{root}/buildtools/Jetify.java'] + todo, check=True)


def unpack():
    """Returns the folders of the unpacked AARs."""
    dirs = []
    for aar in sorted(glob.glob(f'{target}/aar-files/*.aar') + glob.glob(f'{target}/support-jetified/*.aar')):
        d = f'{target}/aars/{os.path.basename(aar)[:-4]}'
        if newer(aar, d + '/.done'):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [d + '/classes.jar'] + glob.glob(d + '/libs/*.jar'):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        names = [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')
                                 or n.startswith('META-INF/services/')]
                        z.extractall(f'{target}/classes', names)
            open(d + '/.done', 'w').close()
        dirs.append(d)
    return dirs


MACRO = re.compile(r'<macro\b[^>]*?(/>|>.*?</macro>)', re.S)
NEWER = re.compile(r'-v(3\d|[4-9]\d)\b')
RENAMED = re.compile(r'<attr name="android_(\w+)"/>')
ANDROID_ATTR = re.compile(r'<attr name="android:(\w+)"\s*/>')
MACRO_VALUE = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
MACRO_USE = re.compile(r'@macro/(\w+)')
ID_USE = re.compile(r'"@\+?id/(\w+)"')
FILTERS = [(MACRO, ''),  # <macro> is newer than this aapt
           (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item name="\1" type="id"/>'),  # so is the <id> tag
           (re.compile(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>'), r'<attr name="\1"/>'),  # android: attrs have a format
           # and a percentage as a <dimen> is only allowed as an item with the fraction format
           (re.compile(r'<dimen name="([^"]+)">([\d.]+%)</dimen>'), r'<item name="\1" type="dimen" format="fraction">\2</item>')]


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], check=True, capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', dump))


def filtered_res(d, known):
    """A copy of the AAR's res/ without what Android 10's aapt can't read."""
    src, dst = d + '/res', d + '/res-aapt'
    if not os.path.isdir(src):
        return None
    if not os.path.exists(dst + '/.done'):
        shutil.rmtree(dst, ignore_errors=True)
        # folders for Android 11 and later name framework resources that Android 10's framework-res lacks
        shutil.copytree(src, dst, ignore=lambda folder, names: [n for n in names if folder == src and NEWER.search(n)])
        macros, ids = {}, set()
        for f in glob.glob(dst + '/values*/*.xml'):
            macros.update(MACRO_VALUE.findall(open(f, encoding='utf-8').read()))
        for f in glob.glob(dst + '/*/*.xml'):
            text = open(f, encoding='utf-8').read()
            new = text
            if '/values' in f:
                for pattern, replacement in FILTERS:
                    new = pattern.sub(replacement, new)
                # and so are the framework's attributes that came after Android 10: such an attribute becomes
                # an own one named android_X, so that the library's R keeps its Styleable_android_X index
                new = ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in known else f'<attr name="android_{m.group(1)}"/>', new)
            # aapt2 puts each macro's value where it is used; this aapt needs it written there
            new = MACRO_USE.sub(lambda m: macros.get(m.group(1), m.group(0)), new)
            # this aapt reads an @id/ reference before the @+id/ that declares it as missing
            ids.update(ID_USE.findall(new))
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)
        os.makedirs(dst + '/values', exist_ok=True)
        with open(dst + '/values/aapt_ids.xml', 'w', encoding='utf-8') as f:
            f.write('<resources>\n' + ''.join(f'<item name="{i}" type="id"/>\n' for i in sorted(ids)) + '</resources>\n')
        open(dst + '/.done', 'w').close()
    return dst


def aapt(dirs):
    res, packages, known = ['-S', f'{root}/src/main/res'], list(EXTRA_R), framework_attrs()
    for d in dirs:
        r = filtered_res(d, known)
        if r:
            res += ['-S', r]
        manifest = d + '/AndroidManifest.xml'
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
    renamed = set()
    for d in dirs:
        for f in glob.glob(d + '/res-aapt/values*/*.xml'):
            renamed.update(RENAMED.findall(open(f, encoding='utf-8').read()))
    extra = f'{target}/aapt-extra/values'
    os.makedirs(extra, exist_ok=True)
    with open(extra + '/attrs.xml', 'w', encoding='utf-8') as f:
        f.write('<resources>\n' + ''.join(f'<attr name="android_{a}" format="float|integer|color|dimension|reference"/>\n'
                                             for a in sorted(renamed)) + '</resources>\n')
    res += ['-S', f'{target}/aapt-extra']
    gen = f'{target}/generated-sources/r'
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', f'{root}/src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen,
           '-F', f'{target}/resources.ap_', '--extra-packages', ':'.join(packages)] + res
    if os.path.isdir(f'{root}/src/main/assets'):
        cmd += ['-A', f'{root}/src/main/assets']
    subprocess.run(cmd, check=True)


def sources():
    out = f'{target}/src-build'
    left_out = {line.split(':', 1)[0].strip() for line in open(f'{root}/not-in-build.txt', encoding='utf-8')
                if line.strip() and not line.startswith('#')}
    left_out.add('ro/calmero/android/R.java')
    wanted = {}
    for base in (f'{root}/src/main/java', f'{root}/stubs'):
        for folder, _, names in os.walk(base):
            for n in names:
                rel = os.path.relpath(os.path.join(folder, n), base)
                if rel not in left_out:
                    wanted[rel] = os.path.join(folder, n)
    for folder, _, names in os.walk(out):
        for n in names:
            if os.path.relpath(os.path.join(folder, n), out) not in wanted:
                os.remove(os.path.join(folder, n))
    for rel, path in wanted.items():
        dst = os.path.join(out, rel)
        if newer(path, dst):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(path, dst)


jetify()
aapt(unpack())
sources()
