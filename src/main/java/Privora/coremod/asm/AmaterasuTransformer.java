/*
 * Rewrites one narutomod class as the launcher loads it. For the target, a ClassReader feeds a
 * ClassVisitor whose methods each pass through a MethodVisitor that swaps one string constant, and
 * a ClassWriter seeded from the reader collects the result. Any other class gets back its input
 * array unchanged.
 */
package Privora.coremod.asm;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Makes Amaterasu fire tick by the mod's own gamerule: every "doFireTick" in
 * BlockAmaterasuBlock$BlockCustom becomes "amaterasuticks", which AHZNBSTweaks.AmaterasuGameRule
 * creates at world load.
 */
public class AmaterasuTransformer implements IClassTransformer {

    private static final String TARGET_CLASS = "net.narutomod.block.BlockAmaterasuBlock$BlockCustom";

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // Matching on transformedName means every other class gets back the very same array, which
        // TransformerTest checks with assertSame.
        if (!TARGET_CLASS.equals(transformedName)) return basicClass;

        ClassReader reader = new ClassReader(basicClass);
        // One string constant for another, so flags 0 suffice.
        ClassWriter writer = new ClassWriter(reader, 0);

        reader.accept(new ClassVisitor(Opcodes.ASM5, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String methodName, String methodDesc, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM5, super.visitMethod(access, methodName, methodDesc, signature, exceptions)) {
                    @Override
                    public void visitLdcInsn(Object value) {
                        // Only an LDC constant equal to exactly "doFireTick" changes; every other
                        // constant, string or not, reaches the writer as it was.
                        super.visitLdcInsn("doFireTick".equals(value) ? "amaterasuticks" : value);
                    }
                };
            }
        }, 0);

        return writer.toByteArray();
    }
}
