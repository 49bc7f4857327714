"""Issue 4, point 2: the `A.2` files, the same fully-qualified name declared in two files (the .2.java factories,
ApplicationModule2.kt), and the model/core `X2.kt` files that declare `X` while callers import `X2`.

Usage: python3 tools/issue4/p2_clashes.py
"""
import collections, os, sys
sys.path.insert(0, os.path.dirname(__file__))
from index import Tree


def main():
    tree = Tree()
    dot2 = sorted(f for f in tree.files if f.endswith(('.2.kt', '.2.java')))
    print(f'.2 files: {len(dot2)}')
    for f in dot2:
        print('  ', f)

    # a top-level class declared in two source files of src/main/java (stubs/ stand-ins that shadow a library
    # class are meant to)
    clash = []
    for fq, files in tree.classes.items():
        own = sorted(f for f in files if not f.startswith('stubs/'))
        top = [f for f in own if tree.pkg[f] + '.' + fq.rsplit('.', 1)[-1] == fq]
        if len(top) > 1:
            clash.append((fq, top))
    print(f'same fully-qualified class in two files: {len(clash)}')
    for fq, files in sorted(clash):
        print('  ', fq, ' '.join(files))

    am = 'com/evtetec/torsarex/application/injection/ApplicationModule2.kt'
    declared = sorted(fq for fq, fs in tree.classes.items() if am in fs)
    print(f'ApplicationModule2.kt declares: {", ".join(declared)}')

    core = 'com/evtetec/model/core/'
    print('model/core X2.kt files declaring X (X2 must resolve for the callers importing it):')
    bad = 0
    for f in sorted(tree.files):
        if not (f.startswith(core) and f.endswith('2.kt') and '/' not in f[len(core):]):
            continue
        x2 = f[len(core):-3]
        x = x2[:-1]
        pkg = 'com.evtetec.model.core.'
        decl = {fq.rsplit('.', 1)[-1] for fq, fs in tree.classes.items() if f in fs and fq.count('.') == pkg.count('.')}
        if x2 in decl or x not in decl:
            continue
        users = collections.Counter()
        for g in tree.files:
            for imp, _, _ in tree.imports(g):
                if imp in (pkg + x, pkg + x2):
                    users[(imp.rsplit('.', 1)[-1], tree.resolves(imp))] += 1
        ok = tree.resolves(pkg + x2)
        bad += not ok
        via = ' '.join(sorted(tree.classes.get(pkg + x2, {'(nothing)'})))
        print(f'   {x2}.kt declares {x}; {x2} resolves: {ok} (declared in {via}); imports {dict(users)}')
    print(f'X2 names that resolve to nothing: {bad}')


if __name__ == '__main__':
    main()
