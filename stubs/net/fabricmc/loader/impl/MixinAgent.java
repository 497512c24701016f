// Stand-in for Fabric Loader's mixin step, as a Java agent: makes each target implement its @Accessor mixins.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class MixinAgent {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String ACCESSOR = "Lorg/spongepowered/asm/mixin/gen/Accessor;";

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Map<String, List<ClassNode>> byTarget = new HashMap<>();
        for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject json = FabricLoader.read(mod);
            for (JsonElement configName : FabricLoader.array(json, "mixins")) {
                JsonObject config = FabricLoader.read(loader.getResource(configName.getAsString()));
                // Applies the mixins, client and server lists alike in every run; Fabric applies
                // client and server entries only on their own side.
                for (String side : List.of("mixins", "client", "server")) {
                    for (JsonElement name : FabricLoader.array(config, side)) {
                        String path = (config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/');
                        ClassNode mixin = new ClassNode();
                        try (InputStream in = loader.getResourceAsStream(path + ".class")) {
                            new ClassReader(in).accept(mixin, 0);
                        }
                        for (AnnotationNode annotation : mixin.invisibleAnnotations) {
                            if (annotation.desc.equals(MIXIN)) {
                                for (Object target : (List<?>) value(annotation)) {
                                    byTarget.computeIfAbsent(((Type) target).getInternalName(), k -> new ArrayList<>()).add(mixin);
                                }
                            }
                        }
                    }
                }
            }
        }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
                List<ClassNode> mixins = byTarget.get(name);
                return mixins == null ? null : apply(bytes, mixins);
            }
        });
    }

    private static Object value(AnnotationNode annotation) {
        return annotation.values.get(annotation.values.indexOf("value") + 1);
    }

    private static byte[] apply(byte[] bytes, List<ClassNode> mixins) {
        ClassNode target = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        for (ClassNode mixin : mixins) {
            target.interfaces.add(mixin.name);
            for (MethodNode method : mixin.methods) {
                for (AnnotationNode annotation : method.visibleAnnotations == null ? List.<AnnotationNode>of() : method.visibleAnnotations) {
                    // Only @Accessor methods are copied in, each as a getter for the field named
                    // in the annotation's value; Mixin itself also infers the field name from the
                    // method name, builds setters, and applies invokers, injectors and other
                    // members, none of which happens here.
                    if (annotation.desc.equals(ACCESSOR)) {
                        Type type = Type.getReturnType(method.desc);
                        MethodNode getter = new MethodNode(Opcodes.ACC_PUBLIC, method.name, method.desc, null, null);
                        getter.instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
                        getter.instructions.add(new FieldInsnNode(Opcodes.GETFIELD, target.name, (String) value(annotation), type.getDescriptor()));
                        getter.instructions.add(new InsnNode(type.getOpcode(Opcodes.IRETURN)));
                        target.methods.add(getter);
                    }
                }
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }
}
